/*
 * Checks the static solver: setParameters stores the inputs and sets the warning flag and error
 * text, then C(x, t) returns one concentration per species. Because that state is static, each
 * test sets parameters before querying. NR is reset to 0 in finally, so the other tests keep
 * running with NR = 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The solver against the reference values, and the rules the plots rest on. */
public class SequentialDecaySolverTest {

   /**
    * Every argument except ns, mu2 and r2 is fixed here; the other tests call setParameters
    * directly for other cases.
    */
   static void defaults(int ns, double mu2, double r2) {
      SequentialDecaySolver.setParameters(ns, 1.0, 0.18, 200.0, 1, 0.1, 2, 0, mu2, r2, 0, 0.01, 1, 0, 0.001, 1);
   }

   /**
    * Only the first expected.length entries of C are compared, so trailing species can be left
    * out.
    */
   static void assertC(double x, double t, double tolerance, double... expected) {
      double[] c = SequentialDecaySolver.C(x, t);
      assertArrayEquals(expected, java.util.Arrays.copyOf(c, expected.length), tolerance);
   }

   @Test
   public void matchesReferenceValues() {
      defaults(4, 0.05, 1.5);
      assertFalse(SequentialDecaySolver.getShowWarningFlag());
      assertC(25, 200, 1e-6, 0.085730, 0.407917, 0.453187, 0.052755);
      assertC(50, 200, 1e-6, 0.007350, 0.153140, 0.641527, 0.194542);
      assertC(100, 200, 1e-6, 0.000040, 0.013927, 0.494289, 0.471124);

      SequentialDecaySolver.setParameters(4, 0.5, 0.3, 40.0, 1, 0.05, 1.2, 0.5, 0.03, 2.5, 0.3, 0.02, 1.7, 0.2, 0.04, 3.0);
      assertC(10, 60, 1e-3, 0.2048, 0.5872, 0.4561, 0.1479);
      assertC(30, 120, 1e-3, 0.0064, 0.1561, 0.3745, 0.0979);

      SequentialDecaySolver.setParameters(2, 1.0, 0.5, 50.0, 1, 0.3, 1.05, 0, 0.05, 1.0, 0, 0, 1, 0, 0, 1);
      assertC(10, 20, 5e-4, 0.07069, 0.64822, 0, 0);
      assertC(30, 60, 5e-4, 0.00035, 0.27707, 0, 0);
   }

   /**
    * At t = 300 all entries are within 1e-9 of zero, and at t = 0 or negative t they are exactly
    * zero. With ns = 3, the first three entries match the four-species values and the fourth is 0.
    */
   @Test
   public void zeroBeforeStartAfterPulseAndBeyondTheChain() {
      defaults(4, 0.05, 1.5);
      assertC(25, 300, 1e-9, 0, 0, 0, 0);
      assertC(25, 0, 0, 0, 0, 0, 0);
      assertC(10, -5, 0, 0, 0, 0, 0);
      defaults(3, 0.05, 1.5);
      assertC(25, 200, 1e-6, 0.085730, 0.407917, 0.453187, 0);
   }

   /**
    * mu2 = 0.1 matches the fixed 0.1 earlier in the arguments and reports D12. The second case is
    * reported as B123 and not as D12.
    */
   @Test
   public void degenerateParametersRaiseTheWarning() {
      defaults(3, 0.1, 1.5);
      assertTrue(SequentialDecaySolver.getShowWarningFlag());
      assertTrue(SequentialDecaySolver.getErrorString().contains("D12:  mu1 - mu2 = 0"));

      SequentialDecaySolver.setParameters(3, 1.0, 0.18, 200.0, 1, 0.1, 1, 0, 0.05, 1, 0, 0.01, 1, 0, 0, 1);
      assertTrue(SequentialDecaySolver.getShowWarningFlag());
      assertTrue(SequentialDecaySolver.getErrorString().contains("B123"));
      assertFalse(SequentialDecaySolver.getErrorString().contains("D12"));

      // decay scaled by retardation: 0.1*2 = 0.2*1 is degenerate, and the retry must not scale again
      SequentialDecaySolver.NR = 1;
      try { SequentialDecaySolver.setParameters(2, 1.0, 0.18, 200.0, 1, 0.1, 2, 0, 0.2, 1, 0, 0, 1, 0, 0, 1); }
      finally { SequentialDecaySolver.NR = 0; }
      assertTrue(SequentialDecaySolver.getShowWarningFlag());
      // Index 4 still holds the unscaled 0.2.
      assertEquals(0.2, SequentialDecaySolver.getParametersForPopup()[4], 1e-12);
   }

   /**
    * The result is linear between neighbouring points. At 3, halfway between 2 and 4, species one
    * gives (2 + 6) / 2 = 4 and species four gives (0 + 8) / 2 = 4. At 1, species one gives (0 + 2)
    * / 2 = 1 and species three gives (4 + 0) / 2 = 2. Positions outside 0 to 4 give all zeros.
    */
   @Test
   public void findOrdinateValuesInterpolatesInsideTheRangeOnly() {
      SequentialDataSet set = new SequentialDataSet();
      set.addAbscissaData(3, new double[]{0, 2, 4});
      set.addOrdinateData(new double[][]{{0, 2, 6}, {1, 1, 1}, {4, 0, 0}, {0, 0, 8}});
      set.setNumSpecies(4);
      assertArrayEquals(new double[]{4, 1, 0, 4}, set.findOrdinateValues(3), 1e-12);
      assertArrayEquals(new double[]{1, 1, 2, 0}, set.findOrdinateValues(1), 1e-12);
      assertArrayEquals(new double[]{0, 0, 0, 0}, set.findOrdinateValues(5), 0);
      assertArrayEquals(new double[]{0, 0, 0, 0}, set.findOrdinateValues(-1), 0);
   }
}
