/*
 * Exercises a four-row sinusoid parameter panel by typing into its fields, clicking its buttons
 * and switching unit choices, with each listener called directly, while a counter tallies the
 * ActionEvents the panel fires. Hz and Raw units are chosen first so typed numbers read back as
 * typed.
 */
package berkeley.phasors;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;

import org.junit.Test;

public class SinusoidParamsTest
{
    SinusoidParams m_spParams = new SinusoidParams(4);
    int m_iEvents = 0;

    public SinusoidParamsTest()
    {
        PhasorsTest.choose(m_spParams, m_spParams.m_cFrequencyChoice, "Hz");
        PhasorsTest.choose(m_spParams, m_spParams.m_cAmplitudeChoice, "Raw");
        m_spParams.addActionListener(e -> m_iEvents++);
    }

    void type(TextField tf, String s)
    {
        tf.setText(s);
        // The TextEvent is handed to the panel by hand so it registers that something was typed,
        // which decides whether Apply fires.
        m_spParams.textValueChanged(new TextEvent(tf, TextEvent.TEXT_VALUE_CHANGED));
    }

    void typeRow(int i, boolean bOn, String sFrequency, String sAmplitude, String sPhase)
    {
        m_spParams.m_cbOn[i].setState(bOn);
        type(m_spParams.m_tfFrequency[i], sFrequency);
        type(m_spParams.m_tfAmplitude[i], sAmplitude);
        type(m_spParams.m_tfPhase[i], sPhase);
    }

    void click(Button b)
    {
        m_spParams.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    @Test
    public void applyFiresOnceAndStoresRowStates()
    {
        typeRow(0, true, "2", "0.5", "90");
        typeRow(1, false, "3", "1", "0");
        // Row 2 has a zero frequency, a blank amplitude and an unreadable phase and ends up CLEAR,
        // whereas row 3, on with an unreadable frequency, stays ON with frequency 0.
        typeRow(2, false, "0", "", "abc");
        typeRow(3, true, "x", "1", "0");
        click(m_spParams.m_bApplyValues);
        assertEquals(1, m_iEvents);

        SinusoidValues sv = m_spParams.getSinusoid();
        assertEquals(SinusoidValues.ON, sv.m_iState[0]);
        assertEquals(2.0, sv.m_dFrequency[0], 0.0);
        assertEquals(0.5, sv.m_dAmplitude[0], 0.0);
        assertEquals(90.0, sv.m_dPhase[0], 0.0);
        assertEquals(SinusoidValues.OFF, sv.m_iState[1]);
        assertEquals(SinusoidValues.CLEAR, sv.m_iState[2]);
        assertEquals(SinusoidValues.ON, sv.m_iState[3]);
        assertEquals(0.0, sv.m_dFrequency[3], 0.0);

        // nothing typed since: pressing again fires nothing
        click(m_spParams.m_bApplyValues);
        assertEquals(1, m_iEvents);
    }

    @Test
    public void unitSwitchesConvertShownAndTypedValues()
    {
        typeRow(0, true, "2", "0.5", "90");
        typeRow(1, true, "4", "2", "0");
        click(m_spParams.m_bApplyValues);

        // each switch takes in a value typed but not applied
        m_spParams.m_tfFrequency[0].setText("3");
        // The 3 typed in row 0 was never applied, yet switching to mHz turns it into 3000,
        // alongside row 1's 4 Hz as 4000.
        PhasorsTest.choose(m_spParams, m_spParams.m_cFrequencyChoice, "mHz");
        assertEquals(3000.0, m_spParams.getFrequency(0), 1e-9);
        assertEquals(4000.0, m_spParams.getFrequency(1), 1e-9);
        PhasorsTest.choose(m_spParams, m_spParams.m_cFrequencyChoice, "Rel");
        // Rel divides by the largest frequency, 4000 mHz, so 3000 becomes 0.75.
        assertEquals(0.75, m_spParams.getFrequency(0), 1e-9);

        m_spParams.m_tfAmplitude[0].setText("1");
        PhasorsTest.choose(m_spParams, m_spParams.m_cAmplitudeChoice, "Rel");
        // The largest amplitude is row 1's 2, so the unapplied 1 becomes 0.5 and 2 becomes 1.
        assertEquals(0.5, m_spParams.getAmplitude(0), 1e-9);
        assertEquals(1.0, m_spParams.getAmplitude(1), 1e-9);

        m_spParams.m_tfPhase[0].setText("180");
        PhasorsTest.choose(m_spParams, m_spParams.m_cPhaseChoice, "Rad");
        assertEquals(Math.PI, m_spParams.getPhase(0), 1e-9);
        PhasorsTest.choose(m_spParams, m_spParams.m_cPhaseChoice, "UnitRad");
        // UnitRad counts in whole turns, so pi radians becomes 0.5.
        assertEquals(0.5, m_spParams.getPhase(0), 1e-9);
    }

    @Test
    public void presetButtonLoadsValuesAndRemovePresetTakesItAway()
    {
        SinusoidValues sv = new SinusoidValues(4);
        sv.m_iFrequencyType = SinusoidValues.HERTZ;
        sv.m_iState[0] = SinusoidValues.ON;
        sv.m_dFrequency[0] = 1.5;
        sv.m_dAmplitude[0] = 1.0;
        m_spParams.addPreset("P", sv);
        // The counter is zeroed after adding the preset so only the button click is counted.
        m_iEvents = 0;

        click((Button) m_spParams.m_vPresetButton.elementAt(0));
        assertEquals(1, m_iEvents);
        assertEquals(1.5, m_spParams.getFrequency(0), 0.0);
        // Loading the preset also switches the frequency choice to the preset's Hertz.
        assertEquals("Hz", m_spParams.m_cFrequencyChoice.getSelectedItem());

        m_spParams.removePreset("P");
        assertEquals(0, m_spParams.m_pPresetPanel.getComponentCount());
        assertEquals(0, m_spParams.m_vPresetButton.size());
    }
}
