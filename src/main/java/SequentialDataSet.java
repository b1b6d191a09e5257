import java.awt.Color;
import java.awt.Frame;

//
//  Class:  SequentialDataSet
//
//
//  Description:  This structure holds the parameters and data points of a
//                single plotted data set.
//
public class SequentialDataSet
{
    /**
     * Holds one plotted set: transport parameters; four species, each with concentration, decay
     * and retardation in columns 0 to 2; the shared abscissa; and one ordinate row per species.
     */
    public double[][]   speciesParams = new double[4][3]; /* Species Name/parameters*/
    public double       v;            /* Velocity */
    public double       D;            /* Dispersion */
    public double       tp;                  /* Pulse Length */
    public int          numSpecies;              /* Number of Species */
    public int          plotType;                 /* Type: 1=BTC */
    public double       constantParam;        /* Value of X or T held const */
    public Frame        dataWindow;   /* Unique plot window for any set */ 
    
    protected Color     color;               /* Color of line on the plot */ 
    protected int       numPoints;             /* Number of points */ 
    protected boolean   connected;           /* Instructs to connect to lines*/
    protected double    minX,maxX;              /* Min,Max values abscissa */ 
    protected double    minY,maxY;              /* Min,Max values ordinate */ 
    protected int       id;                         /* Unique id number */ 
    protected double[]  abscissa;              /* Array of Abscissa points */  
    protected double[][] ordinate;            /* Array of Ordinate points  */  
    protected static int nextId = 1;         /* Keeps track of id numbers */ 

    


    
    public SequentialDataSet ()
    {
        color = Color.red; 
        numPoints = 0;
        connected = true;
        // Ids count up from 1 in creation order through a counter shared by all instances.
        id = nextId;
        nextId++;
        // Rows stay null until addOrdinateData fills them.
        ordinate = new double[4][];
    }



    public void setParameters (double   p_V,    double  p_D,    double p_TP,
                               double   p_C1,   double  p_MU1,  double p_R1,
                               double   p_C2,   double  p_MU2,  double p_R2,
                               double   p_C3,   double  p_MU3,  double p_R3,
                               double   p_C4,   double  p_MU4,  double p_R4)
    {
        v      = p_V;
        D      = p_D;
        tp     = p_TP;
        
        speciesParams[0][0] = p_C1; //Concentration
        speciesParams[0][1] = p_MU1; //Decay
        speciesParams[0][2] = p_R1; //Retardation
        speciesParams[1][0] = p_C2; //Concentration
        speciesParams[1][1] = p_MU2; //Decay
        speciesParams[1][2] = p_R2; //Retardation
        speciesParams[2][0] = p_C3; //Concentration
        speciesParams[2][1] = p_MU3; //Decay
        speciesParams[2][2] = p_R3; //Retardation
        speciesParams[3][0] = p_C4; //Concentration
        speciesParams[3][1] = p_MU4; //Decay
        speciesParams[3][2] = p_R4; //Retardation
    }


    /**
     * Needs at least 15 values: v, D and tp, then C, mu and R for species 1 to 4 in turn.
     */
    public void setParameters (double[] params)
    {
        v      = params[0];
        D      = params[1];
        tp     = params[2];
        speciesParams[0][0] = params[3];  //Species 1 Concentration
        speciesParams[0][1] = params[4];  //Species 1 Decay
        speciesParams[0][2] = params[5];  //Species 1 Retardation
        speciesParams[1][0] = params[6];  //Species 2 Concentration
        speciesParams[1][1] = params[7];  //Species 2 Decay
        speciesParams[1][2] = params[8];  //Species 2 Retardation
        speciesParams[2][0] = params[9];  //Species 3 Concentration
        speciesParams[2][1] = params[10];  //Species 3 Decay
        speciesParams[2][2] = params[11];  //Species 3 Retardation
        speciesParams[3][0] = params[12];  //Species 4 Concentration
        speciesParams[3][1] = params[13]; //Species 4 Decay
        speciesParams[3][2] = params[14]; //Species 4 Retardation
    }


    public boolean addAbscissaData (int n, double[] data)
    {  
        // n may be smaller than data.length, and only the first n values are kept. A rejected call
        // leaves the earlier points and numPoints unchanged.
        if ((null == data) || (n>data.length) || (n<0))
        {
            System.err.println("DataSet::addAbscissaData()  null pointer or invalid length");
            return false;
        }
        // addOrdinateData copies this many values per row, so the abscissa must be added first.
        numPoints = n;
        abscissa = new double[numPoints];
        System.arraycopy (data,0,abscissa,0,numPoints);
        return true;
    }


    public void computeDataSetBounds ()
    {
        // i and j start at -1 so the failure message shows how far the loops got.
        int i = -1, j = -1;
        minX = Double.MAX_VALUE;
        minY = Double.MAX_VALUE;
        maxX = -Double.MAX_VALUE;
        maxY = -Double.MAX_VALUE;
        // Any exception is only printed, and the bounds keep whatever partial values they reached.
        // With zero points, minX and minY stay at Double.MAX_VALUE.
        try
        {
            for (i=0; i<numPoints; i++)
            {
                minX = Math.min (minX, abscissa[i]);
                maxX = Math.max (maxX, abscissa[i]);
            }
            for (j=0; j<4; j++)
            {
                // Null ordinate rows are skipped.
                for (i=0; i<numPoints && ordinate[j] != null; i++)
                {
                    minY = Math.min (minY, ordinate[j][i]);
                    maxY = Math.max (maxY, ordinate[j][i]);
                }
            }
        }
        catch (Exception e)
        {   System.err.println (e+":   i="+i+"  j="+j); }
    }


    
    public int getDataSetId ()
    {
        return id;
    }


    public int getNumDataPoints ()
    { return numPoints; }


    public double[] getAbscissaDataPoints ()
    { return abscissa; }


    /**
     * Returns the stored array itself, so writes through it change this data set. It is null until
     * addOrdinateData has run.
     */
    public double[] getOrdinateDataPoints (int setNumber)
    { return ordinate[setNumber]; }


    public void setNumSpecies(int num)
    {
        // Out-of-range counts fall back to 1 instead of failing.
        if (num<=4 && num>=1)
            numSpecies = num;
        else
            numSpecies = 1;
    }

    
    public int getNumSpecies()
    { return numSpecies; }


    public boolean isConnected ()
    { return connected; }

    
    public void setConnected (boolean b)
    { connected = b; }

    
    public void setColor (Color c)
    {
        color = c;
    }


    public void setColor (float r, float g, float b)
    {
        color = new Color (r, g, b);
    }


    
    public boolean addOrdinateData (double[][] data)
    {
        // Rows past the fourth are ignored. Each of the first four rows must be non-null and hold
        // at least numPoints values. Otherwise arraycopy throws after earlier rows have already
        // been replaced.
        if ((data == null) || (data.length < 4))
        {
            System.err.println("DataSet::addOrdinateData()  some problem happened.");
            return false;
        }
        ordinate[0] = new double[numPoints];
        System.arraycopy (data[0],0,ordinate[0],0,numPoints);
        ordinate[1] = new double[numPoints];
        System.arraycopy (data[1],0,ordinate[1],0,numPoints);
        ordinate[2] = new double[numPoints];
        System.arraycopy (data[2],0,ordinate[2],0,numPoints);
        ordinate[3] = new double[numPoints];
        System.arraycopy (data[3],0,ordinate[3],0,numPoints);
        return true;
    }
    

    public Color getColor()
    {
        return color;
    }
    // *************************Begin DataFrame interface****************************
    /**
     * setDataWindow method for post-solve data table popup.
     */       
    public void setDataWindow (Frame window)
    { dataWindow = window; }


    /**
     * clearDataWindow method which disposes the data window.
     */        
    public void clearDataWindow ()
    {
        // The field keeps its reference after dispose.
        if (null != dataWindow)
        {
            dataWindow.dispose ();
        }
    }
    // *************************End DataFrame interface****************************
    
    /**
     * getMinX accessor method.
     * @return double
     */        
    public double getMinX ()
    { return minX; }

    /**
     * getMinY method
     * @return double
     */        
    public double getMinY ()
    { return minY; }

    /**
     * getMaxX method
     * @return double
     */        
    public double getMaxX ()
    { return maxX; }

    /**
     * getMaxY method
     * @return double
     */        
    public double getMaxY ()
    { return maxY; }


    /**
     * findOrdinateValues method - interpolates ordinate values for arbitrary X-point
     * @return double[] with one value per species
     */        
    public double[] findOrdinateValues (double x)
    {
        int lowIdx = -1, hiIdx = -1;
        double conc1 = 0, conc2 = 0, conc3 = 0, conc4 = 0;
        double yInterpWeight;

        // With fewer than two points there is no interval to interpolate in, so zeros are
        // returned.
        if (abscissa.length <= 1)
            return new double[]{0,0,0,0};

        // Assumes the abscissa is ascending. The first interval that brackets x is used, and an x
        // outside the range returns all zeros.
        for (int i=1; i<numPoints; i++)
        {
            if ((abscissa[i-1] <= x) && (abscissa[i] >= x))
            {
                lowIdx = i-1;
                hiIdx = i;
                break;
            }
        }

        if (-1 == lowIdx || -1 == hiIdx)
            return new double[]{0,0,0,0};

        else
        {
            // Weight of the lower point. For abscissa 2 and 4 and x = 3 it is 1 - 1/2 = 0.5; at x
            // = 2 it is 1, so the lower value is taken unchanged.
            yInterpWeight = 1.0 - (x-abscissa[lowIdx])/(abscissa[hiIdx]-abscissa[lowIdx]);

            // Cases fall through on purpose, so numSpecies 3 fills species 3, 2 and 1. Any other
            // count, including 0 before setNumSpecies, leaves all four at zero.
            switch (numSpecies)
            {
                case 4:
                    conc4 = (ordinate[3][lowIdx]*yInterpWeight) + (ordinate[3][hiIdx]*(1-yInterpWeight));
                case 3:
                    conc3 = (ordinate[2][lowIdx]*yInterpWeight) + (ordinate[2][hiIdx]*(1-yInterpWeight));
                case 2:
                    conc2 = (ordinate[1][lowIdx]*yInterpWeight) + (ordinate[1][hiIdx]*(1-yInterpWeight));
                case 1:
                    conc1 = (ordinate[0][lowIdx]*yInterpWeight) + (ordinate[0][hiIdx]*(1-yInterpWeight));
            }
      
            return new double[]{conc1,conc2,conc3,conc4};
        }
    }
}
