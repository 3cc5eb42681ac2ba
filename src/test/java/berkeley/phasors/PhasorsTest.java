/*
 * Drives the whole window without a user: unit choices and rows are set on the parameter panel, an
 * action is fired, and what reaches the canvas is read back. The other two tests run the animation
 * thread against repeated sinusoid swaps, the tree lock, showing the window, removing the canvas
 * and restarting.
 */
package berkeley.phasors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class PhasorsTest
{
    /**
     * Choice.select fires no ItemEvent, so the event is built here and handed straight to the
     * panel so it sees the unit switch.
     */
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
        // Only the two rows left on arrive, packed in order, so row 2 lands at index 1.
        assertEquals(2, rp.getSinusoidCount());
        assertArrayEquals(new double[] { 2 * Math.PI * 2.0 / 1000.0, 2 * Math.PI * 0.5 / 1000.0 },
                          rp.getSinusoidFrequencies(), 1e-12);
        PolarDouble[] pd = rp.getSinusoidPhasors();
        // The canvas holds each raw amplitude times 0.98/4, so amplitude 1.0 reads back as 0.245
        // and 3.0 as 0.735.
        assertEquals(1.0 * 0.98 / 4.0, pd[0].r, 1e-9);
        assertEquals(Math.PI / 2, pd[0].theta, 1e-9);
        assertEquals(3.0 * 0.98 / 4.0, pd[1].r, 1e-9);
        assertEquals(-Math.PI / 4, pd[1].theta, 1e-9);
        frame.dispose();
    }

    @Test
    public void animationOutlivesNewSinusoidsAndLeavesTheTreeLockBetweenFrames() throws Exception
    {
        Phasors frame = new Phasors();
        frame.setVisible(true);
        RotatingPhasors rp = frame.m_rpPhasors;
        rp.startAnimation();
        Thread thAnimate = rp.m_thAnimate;
        // Switch between four sinusoids and one while frames are drawn
        double[] adFrequency = { 0.001, 0.002, 0.003, 0.004 };
        PolarDouble[] pdPhasor = new PolarDouble[4];
        for (int i = 0; i < 4; i++)
            pdPhasor[i] = new PolarDouble(1.0, 0.0);
        long lEnd = System.currentTimeMillis() + 2000;
        // The loop ends early if the animation thread dies, so the assertion after it reports
        // that.
        for (int n = 0; System.currentTimeMillis() < lEnd && thAnimate.isAlive(); n++)
            rp.setSinusoids(adFrequency, pdPhasor, n % 2 == 0 ? 4 : 1);
        assertTrue(thAnimate.isAlive());

        // Layout and resizing take the tree lock: it must not wait out frames
        long lWaited = 0;
        for (int i = 0; i < 20; i++)
        {
            Thread.sleep(5);
            long lStart = System.nanoTime();
            // An empty block on the canvas's tree lock times only how long the lock takes to get;
            // twenty tries must wait under 200 ms in all.
            synchronized (rp.getTreeLock()) { }
            lWaited += System.nanoTime() - lStart;
        }
        assertTrue(lWaited / 1e6 + " ms", lWaited < 200_000_000L);
        rp.stopAnimation();
        frame.dispose();
    }

    @Test
    public void animationStartsBeforeTheWindowIsShownRestartsAndStops() throws Exception
    {
        Phasors frame = new Phasors();
        RotatingPhasors rp = frame.m_rpPhasors;
        rp.startAnimation();
        Thread thFirst = rp.m_thAnimate;
        Thread.sleep(200);
        frame.setVisible(true);
        Thread.sleep(300);
        assertTrue(thFirst.isAlive());
        // Once the window is shown the canvas has its image, even though animation began before
        // that.
        assertNotNull(rp.m_imPhasors);
        frame.remove(rp);
        Thread.sleep(200);
        assertTrue(thFirst.isAlive());

        // Starting again replaces the thread, and the first one must end within a second.
        rp.startAnimation();
        Thread thSecond = rp.m_thAnimate;
        thFirst.join(1000);
        assertFalse(thFirst.isAlive());
        rp.stopAnimation();
        thSecond.join(1000);
        assertFalse(thSecond.isAlive());
        frame.dispose();
    }
}
