/*  NAME:  SequentialDecaySolver
    DESCRIPTION:  Solve nuclide concentrations
	as functions of distance from a boundary. Consider a one-dimensional process,
	linearly situated chain, in which three or four nuclides undergo replacement
	reactions--the so-called sequential decay concentration distribution curves.
	Parameters of interest from the problem are
		V = fluid velocity
		D = diffusion constant
		R = retardation constant
		B = initial concentration
		T = time
		X = distance from source
*/
public class SequentialDecaySolver {

// Parameters describing rock/fluid physical properties

// number of species in the chain
public static int NS;
/**
 * computeConstants scales the decay constants by retardation only when this is nonzero.
 */
public static int NR=0;

// Velocity, diffusion constant, and source boundary conditions
public static double V, D, TP, Q, KSURF;

// Initial conditions, concentrations, and retardation terms
public static double[] B = new double[11];
/**
 * Index 0 of R, RLAM and DONE is padding; species are numbered 1 to 4.
 */
public static double[] R = new double[5];
public static double[] RLAM = new double[5];
public static double[] DONE = new double[5];

/* Terms defining the Bateman-type solution for the chain:
	Dij, Rij = differences of decay constants and retardation factors
	Bijk, Cxx = coefficients of the solution
	Fxx = partial solution terms */
public static double D12, D13, D23, D14, D24, D34;
public static double R12, R13, R23, R14, R24, R34;
public static double B123, B124, B134, B234;
public static double C21, C31, C32, C331, C332, C333, C41, C42, C43, C441, C442, C443,
	C451, C452, C453, C461, C462, C463, C464, C465, C466;
public static double F12, F13, F23, F32, F14, F24, F42, F34, F43, F44, E;
public static double X, T, TIME;
/* Possible "termination" problems
	Pij represents abs(1000*Rij/Ri)
	They serve to avoid loss of accuracy under certain parameter combinations */
public static double P12, P13, P23, P14, P24, P34;

public final static double FUDGE_PERCENTAGE=1.001;

// Error handling stuff
public static String errorString = new String();
public static boolean errorFound = false;
public static boolean showWarning = false;
/**
 * Below this magnitude a difference, a B-sub-ijk or a B argument counts as zero.
 */
public final static double ZERO_TOLERANCE = 0.0000000001;


public static void setParameters(int ns, double v, double d, double tp, double c1, double mu1, double r1,
	double c2, double mu2, double r2, double c3, double mu3, double r3, double c4, double mu4, double r4){

	// DESCRIPTION:  Sets the parameters

	NS = ns;
	V=v;
	D=d;
	TP=tp;

	// The initial concentration of species k sits at B[k(k+1)/2]: c1..c4 go to slots 1, 3, 6 and
	// 10, and every other slot is zero.
	B[0] = 0.0;
	B[1] = c1;
	B[2] = 0.0;
	B[3] = c2;
	B[4] = 0.0;
	B[5] = 0.0;
	B[6] = c3;
	B[7] = 0.0;
	B[8] = 0.0;
	B[9] = 0.0;
	B[10] = c4;

	R[0] =  0.0;
	R[1] = r1;
	R[2] = r2;
	R[3] = r3;
	R[4] = r4;

	// RLAM is always zeroed here, so the pulse factors E1..E4 in C come out as exp(0) = 1.
	RLAM[0] = 0.0;
	RLAM[1] = 0.0;
	RLAM[2] = 0.0;
	RLAM[3] = 0.0;
	RLAM[4] = 0.0;

	DONE[0] = 0.0;
	DONE[1]=mu1;
	DONE[2]=mu2;
	DONE[3]=mu3;
	DONE[4]=mu4;

	// Must run after every parameter change; C and f read the derived statics it fills.
	computeConstants();

}  // End setParameters method



public static double[] getParametersForPopup(){
	// DESCRIPTION:  Get current parameter values
	double[] params = new double[15];
	// Order matches the setParameters arguments after ns. DONE values include any perturbation or
	// retardation scaling from computeConstants.
	params[0]=V;
	params[1]=D;
	params[2]=TP;

	params[3]=B[1];
	params[4]=DONE[1];
	params[5]=R[1];

	params[6]=B[3];
	params[7]=DONE[2];
	params[8]=R[2];

	params[9]=B[6];
	params[10]=DONE[3];
	params[11]=R[3];

	params[12]=B[10];
	params[13]=DONE[4];
	params[14]=R[4];

	return params;

}



public static void computeConstants(){

	/*	Takes the input data and

		1. computes the differences of the DONE's and R's

		2. computes the big B's

		3. computes the C's that take into account initial boundary conditions,
		and daughters, granddaughters, etc.

		4. resets the F's and computes the P's used to avoid loss of accuracy.

		On the first pass degenerate terms are recorded and perturbed, then
		everything is computed once more.
	*/

	int count=0;
	// Cleared once per call; createErrorString only appends, and only on the first pass.
	errorFound=false;
	errorString="";
	showWarning=false;


	// DESCRIPTION:  Compute all constants used additive solution

	do{	// for fixing errors and re-trying


		// Scale the DONE's by the retardation factors when requested, once: the retry pass
		// starts from DONE's that are already scaled
		if (NR!=0 && count==0)
			for (int I=1; I<=4; I++){
				DONE[I] = R[I] * DONE[I];
			}

		// Compute D's

		D12=DONE[1]-DONE[2];
		D13=DONE[1]-DONE[3];
		D23=DONE[2]-DONE[3];
		D14=DONE[1]-DONE[4];
		D24=DONE[2]-DONE[4];
		D34=DONE[3]-DONE[4];

		// Compute R's
		R12=R[1]-R[2];
		R13=R[1]-R[3];
		R23=R[2]-R[3];
		R14=R[1]-R[4];
		R24=R[2]-R[4];
		R34=R[3]-R[4];

		// Compute B-sub-ijk's.  These are constants.
		B123=-DONE[1]*R23+DONE[2]*R13-DONE[3]*R12;
		B124=-DONE[1]*R24+DONE[2]*R14-DONE[4]*R12;
		B134=-DONE[1]*R34+DONE[3]*R14-DONE[4]*R13;
		B234=-DONE[2]*R34+DONE[3]*R24-DONE[4]*R23;


		// Now use the values just calculated to compute the C's.

		double DD=DONE[1]*DONE[2];
		double DP=DONE[2]*DONE[3];
		double DDD=DD*DONE[3];
		C21=DONE[1]*B[1]/ (D12    -R12*RLAM[1]   );
		C31=DONE[2]*B[2]/ (D23    -R23*RLAM[1]   );
		C32=DONE[2]*B[3]/ (D23    -R23*RLAM[2]   );
		C331=DD*B[1]*R12/ (B123*(  R12*RLAM[1]-D12));
		C332=DD*B[1]*R13/ (B123*(  R13*RLAM[1]-D13));
		C333=DD*B[1]*R23/ (B123*(  R23*RLAM[1]-D23));
		C41=DONE[3]*B[4]/ (D34    -R34*RLAM[1]   );
		C42=DONE[3]*B[5]/ (D34    -R34*RLAM[2]   );
		C43=DONE[3]*B[6]/ (D34    -R34*RLAM[3]   );
		C441=DP*B[2]*R34/ (B234*(  R34*RLAM[1]-D34));
		C442=DP*B[2]*R23/ (B234*(  R23*RLAM[1]-D23));
		C443=DP*B[2]*R24/ (B234*(  R24*RLAM[1]-D24));
		C451=DP*B[3]*R34/ (B234*(  R34*RLAM[2]-D34));
		C452=DP*B[3]*R23/ (B234*(  R23*RLAM[2]-D23));
		C453=DP*B[3]*R24/ (B234*(  R24*RLAM[2]-D24));
		C461=DDD*B[1]*R14*R14/ (B134*B124*(R14*RLAM[1]-D14));
		C462=DDD*B[1]*R24*R24/ (B124*B234*(R24*RLAM[1]-D24));
		C463=DDD*B[1]*R34*R34/  (B134*B234*(R34*RLAM[1]-D34));
		C464=DDD*B[1]*R13*R13/ (B123*B134*(R13*RLAM[1]-D13));
		C465=DDD*B[1]*R23*R23/ (B123*B234*(R23*RLAM[1]-D23));
		C466=DDD*B[1]*R12*R12/ (B123*B124*(R12*RLAM[1]-D12));


		// Avoid loss of accuracy
		F12=0.0; F13=0.0; F23=0.0; F32=0.0; F14=0.0; F24=0.0; F42=0.0; F34=0.0; F43=0.0;
		F44=0.0; E=0.0;

		// Pij is the relative gap in retardation in thousandths. C evaluates the coupled Fij term
		// only when Pij > 1. Example: R1 = 2, R2 = 1.999 gives P12 = 0.5, so F12 stays 0.
		P12=Math.abs(1000*R12/R[1]);
		P13=Math.abs(1000*R13/R[1]);
		P23=Math.abs(1000*R23/R[2]);
		P14=Math.abs(1000* R14/R[1]);
		P24=Math.abs(1000* R24/R[2]);
		P34=Math.abs(1000* R34/R[3]);

		// There are at most two passes; the second recomputes everything from the perturbed
		// inputs. errorFound is not reset on that pass, so any perturbation ends with showWarning
		// set.
		if (1==++count){
			// first pass: record degenerate terms and try to perturb them away
			createErrorString();
			errorFound=fixErrors();
		}



	}while(errorFound && count<2);

	if (errorFound)
		showWarning=true;

}  // End computeConstants




public static boolean getShowWarningFlag(){
	return showWarning;
}



public static boolean fixErrors(){
	// DESCRIPTION: Perturbs decay constants and retardation factors that would make
	// denominators vanish; returns whether anything was changed.

	 // part 1:  Fix error 4, 3, 2 for DONE's
	 boolean changesMade=false;

	// There are no breaks: NS = 4 also runs the three- and two-species checks, and NS = 3 also
	// runs the two-species check. This part tests exact equality; only part 2 uses the tolerance.
	switch(NS){
		case 4:
	 	   if (0.0==DONE[1]-DONE[4]){
	 		   // Each perturbation multiplies by a random factor in [0.9995, 1.0005), so repeated
	 		   // runs give slightly different values.
	 		   DONE[4]*=fudgeFactor(0.001);
	 		   changesMade=true;
	 	   }
	 	   if (0.0==DONE[2]-DONE[4]){
	 		   DONE[4]*=fudgeFactor(0.001);
	 		   changesMade=true;
	 	   }
	 	   if (0.0==DONE[3]-DONE[4]){
	 		   DONE[4]*=fudgeFactor(0.001);
	 		   changesMade=true;
	 	   }
	 	   if (R[2]==R[3] && R[3]==R[4]){
	 		   R[4]*=fudgeFactor(0.001);
	 		    changesMade=true;
	 	   }
	 	   if (R[1]==R[3] && R[3]==R[4]){
	 		   R[4]*=fudgeFactor(0.001);
	 		    changesMade=true;
	 	   }
	 	   if (R[1]==R[2] && R[2]==R[4]){
	 		   R[4]*=fudgeFactor(0.001);
	 		    changesMade=true;
	 	   }
		case 3:
			if (0.0==DONE[1]-DONE[3]){
						   DONE[1]*=fudgeFactor(0.001);
						    changesMade=true;
			}
			if (0.0==DONE[2]-DONE[3]){
						   DONE[2]*=fudgeFactor(0.001);
						    changesMade=true;
			}
			if (R[1]==R[2] && R[2]==R[3]){
				   R[2]*=fudgeFactor(0.001);
				    changesMade=true;
			}
		case 2:
			if (0.0==DONE[1]-DONE[2]){
				   DONE[2]*=fudgeFactor(0.001);
				   changesMade=true;
			}
		default:
	}


	// part 2:  Fix errors for B123, B124, etc.


	switch(NS){
		case 4:{
			int i=1,j=2,k=4;
			// Same expression as B-sub-ijk in computeConstants. Moving DONE[j] and DONE[i] in
			// opposite directions moves it away from zero.
			if (  Math.abs(-DONE[i]*(R[j]-R[k])+DONE[j]*(R[i]-R[k])-DONE[k]*(R[i]-R[j]))
				< ZERO_TOLERANCE   ){
				   DONE[j]*=fudgeFactor(0.001);
				   DONE[i]/=fudgeFactor(0.001);
				   changesMade=true;
			}
			i=2;j=3;k=4;
			if (  Math.abs(-DONE[i]*(R[j]-R[k])+DONE[j]*(R[i]-R[k])-DONE[k]*(R[i]-R[j]))
				< ZERO_TOLERANCE   ){
				   DONE[j]*=fudgeFactor(0.001);
				   DONE[i]/=fudgeFactor(0.001);
				   changesMade=true;
			}
			i=1;j=3;k=4;
			if (  Math.abs(-DONE[i]*(R[j]-R[k])+DONE[j]*(R[i]-R[k])-DONE[k]*(R[i]-R[j]))
				< ZERO_TOLERANCE   ){
				   DONE[j]*=fudgeFactor(0.001);
				   DONE[i]/=fudgeFactor(0.001);
				   changesMade=true;
			}
		}
		case 3:{
			int i=1,j=2,k=3;
			if (  Math.abs(-DONE[i]*(R[j]-R[k])+DONE[j]*(R[i]-R[k])-DONE[k]*(R[i]-R[j]))
				< ZERO_TOLERANCE   ){
				   DONE[j]*=fudgeFactor(0.001);
				   DONE[i]/=fudgeFactor(0.001);
				   changesMade=true;
			}
		}
		default:
	}
	return changesMade;
}




/**
 * Must run after the D's and B's are computed; lists only the terms that exist for NS species.
 */
private static void createErrorString(){
	// Find which B-sub-ijk values are zero and which D's are zero

	if (2<=NS){
		if (Math.abs(D12)<ZERO_TOLERANCE) errorString+= "D12:  mu1 - mu2 = 0\n";
	}
	if (3<=NS){
		if (Math.abs(D13)<ZERO_TOLERANCE) errorString+= "D13:  mu1 - mu3 = 0\n";
		if (Math.abs(D23)<ZERO_TOLERANCE) errorString+= "D23:  mu2 - mu3 = 0\n";
		if (Math.abs(B123)<ZERO_TOLERANCE) errorString+=
				"B123:  -mu1(R2-R3) + mu2(R1-R3) - mu3(R1-R2) = 0\n";
	}
	if (4==NS){
		if (Math.abs(D14)<ZERO_TOLERANCE) errorString += "D14:  mu1 - mu4 = 0\n";
		if (Math.abs(D24)<ZERO_TOLERANCE) errorString += "D24:  mu2 - mu4 = 0\n";
		if (Math.abs(D34)<ZERO_TOLERANCE) errorString += "D34:  mu3 - mu4 = 0\n";
		if (Math.abs(B124)<ZERO_TOLERANCE) errorString +=
				"B124:  -mu1(R2-R4) + mu2(R1-R4) - mu4(R1-R2) = 0\n";
		if (Math.abs(B134)<ZERO_TOLERANCE) errorString +=
				"B134:  -mu1(R3-R4) + mu3(R1-R4) - mu4(R1-R3) = 0\n";
		if (Math.abs(B234)<ZERO_TOLERANCE) errorString +=
				"B234:  -mu2(R3-R4) + mu3(R2-R4) - mu4(R2-R3) = 0\n";
	}

}





public static String getErrorString(){ return errorString; }




/**
 * Returns concentrations for species 1..4; entries beyond NS stay 0.
 */
public static double[] C(double x, double t){

	// DESCRIPTION:  Handle ALL of the concentrations

	// Concentrations for up to 4 species as a function of
	// distance from the source boundary.

	double CONC1=0.0; double CONC2=0.0;
	double CONC3 = 0.0;
	double CONC4 = 0.0;
	X=x;
	TIME=t;
	T=t;


	int KK;
	double C1 = 0.0;
	double C2 = 0.0;
	double C3 = 0.0;
	double C4 = 0.0;
	double E1 = 1.0;
	double E2 = 1.0;
	double E3 = 1.0;
	double E4 = 1.0;

	// second pass evaluates the solution shifted by the pulse duration TP
	for (KK = 1; KK <= 2; KK++){
		C1=0.0; C2=0.0; C3=0.0; C4=0.0;
		E1=1.0; E2=1.0; E3=1.0; E4=1.0;
		// Pass 1 uses T = t and pass 2 uses T = t - TP. Pass 2 is subtracted at the end, so the
		// source acts for a duration TP.
		T=TIME+(1.0-KK)*TP;
		// C1..C4 are reset before this skip, so a skipped pass contributes zero. For t <= TP
		// nothing is subtracted, and for t <= 0 every result is 0. It also keeps f from taking the
		// square root of a negative D*R*T.
		if(T <= 0.0) continue;

		if (KK != 1){
			// E is zero here, so exf returns the exponential of its first argument: E1 =
			// exp(-RLAM[1]*TP).
			E1=exf(-RLAM[1]*TP,E);
			E2=exf(-RLAM[2]*TP,E);
			E3=exf(-RLAM[3]*TP,E);
			E4=exf(-RLAM[4]*TP,E);
		}

		double F110 = f(1, 0)*E1;
		C1=B[1]*F110;

		if (NS != 1){
		double F220 = f(2, 0)*E2;
		double F210 = f(2,  -1)*E1;
		if (P12 > 1) F12 = f(1, 2)*E1 ;
		C2=B[2]*F210 + B[3]*F220 + C21*(F210-F110-F12);

		if (NS != 2){
		double F310= f(3, -1)*E1;
		double F320= f(3, -2)*E2;
		double F330= f(3, 0)*E3;
		if (P13 > 1) F13=f(1, 3)*E1    ;
		if (P23 > 1) F23=f(2, 3)    ;
		// F32 must take the unscaled F23 before F23 is rescaled in place by E1.
		F32=F23*E2    ;
		F23=F23*E1    ;
		C3=B[4]*F310 + B[5]*F320 + B[6]*F330 + C31*(F310-F210-F23) + C32*(F320-F220-F32) +
		 C331*(F210-F110-F12) + C332*(F13-F310+F110) + C333*(F310-F210-F23);

		if (NS != 3){
		double F410= f(4,  -1)*E1;
		double F420= f(4,  -2)*E2;
		double F430= f(4,  -3)*E3;
		double F440  = f(4, 0)*E4;
		if (P14 > 1) F14  = f(1, 4)*E1       ;
		if (P24 > 1) F24  = f(2, 4)    ;
		if (P34 > 1) F34  =   f(3, 4);
		// Same ordering rule: F42 is taken from F24, and F43 and F44 from F34, before F24 and F34
		// are rescaled by E1.
		F42  = F24*E2    ;
		F24  = F24*E1    ;
		F43  = F34*E3    ;
		F44  = F34*E2    ;
		F34  = F34*E1    ;

		C4=B[7]*F410 + B[8]*F420 + B[9]*F430 + B[10]*F440
	  	   + C41*(F410-F310-F34) + C42* (F420-F320-F44) + C43*(F430-F330-F43) +
	   	   C441*(F410-F310-F34) + C442*(F310-F210-F23) + C443*(F24-F410+F210) +
	  	   C451*(F420-F320-F44) + C452*(F320-F220-F32) + C453*(F42-F420+F220) +
		   C461*(F110-F410+F14) + C462*(F410-F210-F24) + C463*(F34-F410+F310) +
		   C464*(F310-F110-F13) + C465*(F23-F310+F210) + C466*(F12-F210+F110);
		}
		}
		}

   		if (KK != 2){
				CONC1= C1;
  				CONC2= C2;
				CONC3= C3;
				CONC4= C4;
   		}

	}

	// Subtract the shifted solution from the first one.

	CONC1=CONC1-C1;
	CONC2=CONC2-C2;
	CONC3=CONC3-C3;
	CONC4=CONC4-C4;

	return new double[]{CONC1,CONC2,CONC3,CONC4};

}   // End C


public static double f(int I, int JJ){

	// I is a species index from 1 to NS.
	// JJ < 0 uses RLAM[-JJ], JJ == 0 uses RLAM[I], JJ > 0 couples species I and JJ.

	double A;
	double U2, U;
	double VT, S1, S2, CP1, CM1, CM2, CP2;
	double C1, C2, C3;
	double UT;
	double AM, AP;
	double BM1, BP1, BM2, BP2;
	// real and imaginary parts returned by cexf
	double[] cexfResults;
	double X1, Y1, X2, Y2;

	int J = Math.abs(JJ);

	// JJ > 0 divides by R[I] - R[J]. C requests that only when the matching Pij > 1, so the
	// retardations differ.
	if (JJ < 0) A = RLAM[J];
	else if (JJ == 0) A = RLAM[I];
	else A = (DONE[I] - DONE[J])/(R[I] - R[J]);

	U2=V*V + 4.0*D*(DONE[I]-A*R[I]);
	S1=2.0*Math.sqrt(D*R[I]*T);
	U=Math.sqrt(Math.abs(U2));
	VT=V*T;
	UT=U*T;

	E=0.0;
	// Negative U2 makes U imaginary. This branch evaluates the complex term through cexf and
	// combines its parts with CS and SN.
	if (U2 < 0.0){
		AM=(0.5* V* X)/D - A* T;
		double ARG=(0.5*U* X)/D;
		double CS=Math.cos(ARG);
		double SN=Math.sin(ARG);
		double A1 = R[I]*X/S1;
		double A2 = UT/S1;
		cexfResults=cexf(A1,A2,AM);
		X1=cexfResults[0];
		Y1=cexfResults[1];
		if (KSURF != 0){
			CP1= (R[I]* X+ VT)/S1;
			CM1= (V*  X)/D- DONE[I]*T/R[I];
			C1= 2*V/(V*V-U2);
			C2= (0.5*(V*V))/(D*(DONE[I]-A*R[I]));
			if (JJ > 0){
				S2= 2*Math.sqrt(D*R[J]*T);
				CM2 = (V*  X)/D- DONE[J]* T/ R[J];
				C3= (0.5*(V*V))/(D*(DONE[J]-A*R[J]));
				CP2= (R[J]*  X+ VT)/S2;
				A1 = (R[J]*  X)/S2;
				A2= UT/S2;
				cexfResults=cexf(A1,A2,AM);
				X2=cexfResults[0];
				Y2=cexfResults[1];
				return (C1*(CS*(V*(X2-X1)-U*(Y2-Y1))-SN*(U*(X2-X1)+V*(Y2-Y1)))) + C3*exf(CM2,CP2)-C2*exf(CM1,CP1);
			}
			else{
				return (C1*(CS*(V*X1-U*Y1)-SN*(U*X1+V*Y1))+ C2*exf(CM1,CP1));
			}
		}
		else{
			if (JJ > 0){
				S2= 2*Math.sqrt(D*R[J]*T);
				A1 = (R[J]*  X)/S2;
				A2= UT/S2;
				cexfResults=cexf(A1,A2,AM);
				X2=cexfResults[0];
				Y2=cexfResults[1];
				return (CS*(X2-X1) - SN*(Y2-Y1));
			}
			else{
				return (CS*X1 - SN*Y1);
			}
		}
	}
	else{
		AM  = 0.5*(V-U)*X / D - A*T;
		BM1 = (R[I]* X- UT)/ S1;
		BP1 = (R[I]* X+ UT)/ S1;
		AP = 0.5*(U+V)*X/ D - A* T;
		if (JJ <= 0) return 0.5*(exf(AM,BM1)+exf(AP,BP1));
		S2= 2*Math.sqrt(D*R[J]*T);
		BM2 = (R[J]*  X-UT)/  S2;
		BP2 = (R[J]*  X+UT)/  S2;
		// when both arguments are non-positive, swap and negate them
		if (BM1>0.0 || BM2>0){
			return 0.5*(exf(AM,BM2) -exf(AM,BM1)  +  exf(AP,BP2)-exf(AP,BP1));
		}
		else{
			// Both BM1 and BM2 are non-positive here. Since erfc(-b) = 2 - erfc(b), swapping and
			// negating them gives the same difference with positive arguments, so two values near
			// 2*exp(AM) are not subtracted. The static Q is used as scratch.
			Q=-BM2  ;
			BM2=-BM1  ;
			BM1=Q    ;
			return 0.5*(exf(AM,BM2) -exf(AM,BM1)  + exf(AP,BP2)-exf(AP,BP1));
		}

	}

}   // end method f




/**
 * Returns 0 when the exponent would pass the 170 guard, and exp(A) when B is within ZERO_TOLERANCE
 * of zero.
 */
public static double exf(double A, double B){

	// Returns EXP(A)*ERFC(B), guarding against overflow of the exponent.

	double EXF = 0.0;
	double Y, C, X, T;

	if (Math.abs(A)> 170.0 && B <= 0.0)
		return EXF;
	if (Math.abs(B)<= ZERO_TOLERANCE)
		return Math.exp(A);

	C= A-B*B;

	if (Math.abs(C)> 170.0 && B > 0.0)
		return EXF;
	// When C < -170 the product underflows and is left at 0.
	if (C >= -170.0){

	X=Math.abs(B);

	// erfc(X) is taken as Y*exp(-X*X): a polynomial in T up to 2.5, a continued fraction beyond.
	// Folding -B*B into C keeps exp(A) from overflowing on its own.
	if (X <= 2.5){
		T=1.0/(1.0+0.3275911*X);
		Y=T*(0.254829592-T*(0.284496736-T*(1.421413741-
		  T*(1.453152027-1.061405429*T))));
	}
	else{
		Y=0.564189584/(X+0.5/(X+1.0/(X+1.5/(X+2.0/(X+2.5/(
		  X+3.0/(X+1.0)))))));
	}
	EXF= Y*Math.exp(C);
	}

	// Negative B uses erfc(-b) = 2 - erfc(b); X was |B| above.
	if (B < 0.0)
		EXF=2.0*Math.exp(A)-EXF;

	return EXF;

} // End of function exf




/* CEXF evaluates the complex exp/erfc term for the argument A + iB with
   exponent Z, returning the real and imaginary parts. */


public static double[] cexf(double A, double B, double Z){

	// A is R*X/S
	// B is U*T/S



	double[] W = new double[] {0.0,0.4622437,0.2866755,0.1090172,0.02481052,
		0.003243773, 0.0002283386, 0.000007802556, 0.0000001086069, 4.399341E-10,
		2.229394E-13};
	double[] H = new double[] {0.0,0.2453407,0.7374737,1.234076,1.738538,2.254974,
		2.788806,3.347855,3.944764,4.603682,5.387481};
	double U, V;

	// The sums work on |A| and |B|; the signs are restored at the end.
	double X=Math.abs(A);
	double Y=Math.abs(B);
	U =0.0;
	V =0.0;
	double E=0.0;

	double XYZ=Y*Y+Z-X*X;
	// If the exponent lies outside the 170 guard, the result is (0, 0).
	if (Math.abs(XYZ)>170.0)
		return new double[]{U,V};

	double COS=Math.cos(2.0*X*Y);
	double SIN=Math.sin(2.0*X*Y);

	if ((X+Y) < 6.0){
		if (X <= 2.5){
			double T=1.0/(1.0+0.3275911*X);
			U =T*(0.2548296-T*(0.2844967-T*(1.421414-T*(1.453152-1.061405*T))));
		}
		else{
			U=0.5641896/(X+0.5/(X+1.0/(X+1.5/(X+2.0/(X+2.5/(
			    X+3.0/(X+1.0)))))));
		}
		if (!(Y <= 0.0)){
			if (X <= 0.0)
				V =-0.3183099*Y;
			if (X > 0.0){
				U =U-0.1591549*(1.0-COS)/X;
				V =V-0.1591549*SIN/X;
			}
			double P, F1, F2;
			// The number of series terms grows with Y. For example, Y = 2.5 gives 17 terms.
			double NT=12+2*Y;
			for (int I=1; I <= NT; I++){
				P=I;
				double ARG=P*Y;
				F1=X*(Math.exp(ARG)+Math.exp(-ARG));
				F2=0.5*P*(Math.exp(ARG)-Math.exp(-ARG));
				double EX=(0.6366198*Math.exp(-0.25*P*P))/(4.0*X*X+P*P);
				U =U-EX*(2.0*X-F1*COS+F2*SIN);
				V =V-EX*(F1*SIN+F2*COS);
			}
			V =V*Math.exp(Z-X*X);
		}
		U =U*Math.exp(Z-X*X);
	}
	else{
		double T=0.0;
		U =0.0;
		V =0.0;
		double TERM1, TERM2, TERM3, TERM4;
		for (int K = 1; K <= 10; K++){
			TERM1 = Math.pow(Y-H[K],2);
			TERM2 = Math.pow(Y+H[K],2);
			TERM3=TERM1+X*X ;
			TERM4=TERM2+X*X ;
			T=T+W[K]*(X/TERM3+X/TERM4);
			V =V+W[K]*((Y-H[K])/TERM3+(Y+H[K])/TERM4);
		}

		U =0.3183099*Math.exp(XYZ)*(T*COS-V*SIN) ;
		V =0.3183099*Math.exp(XYZ)*(-T*SIN-V*COS);

		if (X <= 0)
			U =Math.exp(Math.min(Z,170));
	}


	// B < 0 negates the imaginary part. A < 0 reflects the real part about 2*exp(Z), since exf(Z,
	// 0) returns exp(Z).
	if (B < 0.0)
		V =-V;
	if (A < 0.0){
		U =2.0*exf(Z,E)-U;
   	}

	return new double[]{U,V};


} // end cexf




/**
 * Math.random lies in [0, 1), so the result lies in [1 - range/2, 1 + range/2). A range of 0.001
 * gives [0.9995, 1.0005).
 */
public static double fudgeFactor(double range) {
	// Generates a fudge factor between (1-range/2) and (1+range/2)
	return (1+Math.random()*(range)) - (range/2);

}




}   // End class SequentialDecaySolver
