/*
 * Converts frequency, amplitude and phase arrays between their units and back, checking the values
 * after each step.
 */
package berkeley.phasors;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SinusoidValuesTest
{
    @Test
    public void relativeScalesByLargestMagnitudeAndConvertsBack()
    {
        SinusoidValues sv = new SinusoidValues(3);
        sv.m_iFrequencyType = SinusoidValues.HERTZ;
        sv.m_iAmplitudeType = SinusoidValues.RAW;
        sv.m_dFrequency = new double[] { 2.0, -4.0, 1.0 };
        sv.m_dAmplitude = new double[] { 0.5, 0.25, 0.0 };

        // Relative divides by the largest magnitude, 4 for frequency and 0.5 for amplitude, giving
        // 0.5, -1, 0.25 and 1, 0.5, 0, with signs kept.
        sv.convertFrequencyType(SinusoidValues.RELATIVE);
        sv.convertAmplitudeType(SinusoidValues.RELATIVE);
        assertArrayEquals(new double[] { 0.5, -1.0, 0.25 }, sv.m_dFrequency, 1e-12);
        assertArrayEquals(new double[] { 1.0, 0.5, 0.0 }, sv.m_dAmplitude, 1e-12);

        // Converting back recovers the original Hertz and raw values to within 1e-12.
        sv.convertFrequencyType(SinusoidValues.HERTZ);
        sv.convertAmplitudeType(SinusoidValues.RAW);
        assertArrayEquals(new double[] { 2.0, -4.0, 1.0 }, sv.m_dFrequency, 1e-12);
        assertArrayEquals(new double[] { 0.5, 0.25, 0.0 }, sv.m_dAmplitude, 1e-12);

        // all zero: nothing to scale by, values stay zero
        SinusoidValues svEmpty = new SinusoidValues(2);
        svEmpty.m_iAmplitudeType = SinusoidValues.RAW;
        // With every amplitude zero there is no largest magnitude to divide by, and the values
        // stay zero rather than turning into NaN.
        svEmpty.convertAmplitudeType(SinusoidValues.RELATIVE);
        assertArrayEquals(new double[] { 0.0, 0.0 }, svEmpty.m_dAmplitude, 0.0);
    }

    @Test
    public void degreesConvertToRadiansAndUnitRadiansAndBack()
    {
        SinusoidValues sv = new SinusoidValues(2);
        sv.m_dPhase = new double[] { 90.0, -180.0 };

        sv.convertPhaseType(SinusoidValues.RADIANS);
        assertArrayEquals(new double[] { Math.PI / 2, -Math.PI }, sv.m_dPhase, 1e-12);
        // Unit radians are fractions of a full turn: pi/2 is 0.25 and -pi is -0.5.
        sv.convertPhaseType(SinusoidValues.UNIT_RADIANS);
        assertArrayEquals(new double[] { 0.25, -0.5 }, sv.m_dPhase, 1e-12);
        sv.convertPhaseType(SinusoidValues.DEGREES);
        assertArrayEquals(new double[] { 90.0, -180.0 }, sv.m_dPhase, 1e-12);
    }
}
