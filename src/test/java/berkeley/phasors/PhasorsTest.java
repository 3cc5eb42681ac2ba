package berkeley.phasors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class PhasorsTest
{
    static void choose(SinusoidParams sp, Choice c, String sItem)
    {
        c.select(sItem);
        sp.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, sItem, ItemEvent.SELECTED));
    }

    @Test
    public void onRowsReachTheCanvasInRadiansPerMillisecond()
    {
        Phasors frame = new Phasors();
        SinusoidParams sp = frame.m_spParams;
        choose(sp, sp.m_cFrequencyChoice, "Hz");
        choose(sp, sp.m_cAmplitudeChoice, "Raw");
        sp.setValues(0, true, 2.0, 1.0, 90.0);
        sp.setValues(1, false, 7.0, 5.0, 0.0);
        sp.setValues(2, true, 0.5, 3.0, -45.0);
        sp.performAction();

        RotatingPhasors rp = frame.m_rpPhasors;
        assertEquals(2, rp.getSinusoidCount());
        assertArrayEquals(new double[] { 2 * Math.PI * 2.0 / 1000.0, 2 * Math.PI * 0.5 / 1000.0 },
                          rp.getSinusoidFrequencies(), 1e-12);
        PolarDouble[] pd = rp.getSinusoidPhasors();
        assertEquals(1.0 * 0.98 / 4.0, pd[0].r, 1e-9);
        assertEquals(Math.PI / 2, pd[0].theta, 1e-9);
        assertEquals(3.0 * 0.98 / 4.0, pd[1].r, 1e-9);
        assertEquals(-Math.PI / 4, pd[1].theta, 1e-9);
        frame.dispose();
    }
}
