/*
 * Builds an AWT panel for editing a fixed number of sinusoids. Each sinusoid has an on flag, a
 * frequency, an amplitude and a phase, and each of the three values has a unit chosen from a
 * popup. User edits, unit changes and preset buttons all pass through storeUserSinusoid, which
 * parses the text fields into the shared current SinusoidValues and writes the normalized text
 * back. Action listeners then receive an ActionEvent. A nested FlowLayout sizes the preset row
 * from this panel's width so that the preset buttons wrap.
 */
package berkeley.phasors;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Objects;
import java.util.Vector;

public class SinusoidParams extends Panel
		    implements ActionListener, ItemListener, TextListener
{
    /**
     * Row count, at least 1. It sizes every per-row array and bounds validIndex.
     */
    int		    m_iNumSinusoids;    // number of sinusoids

    // ui elements 
    Checkbox	    m_cbOn[];	    // sinusoid on checkboxes
    TextField	    m_tfFrequency[];// sinusoid frequency text fields
    TextField	    m_tfAmplitude[];// sinusoid amplitude text fields
    TextField	    m_tfPhase[];    // sinusoid phase text fields
    Button	    m_bApplyValues; // apply button
    Panel	    m_pPresetPanel; // presets ui area
    Panel	    m_pDataPanel;   // data ui area
    
    Choice	    m_cFrequencyChoice; // frequency choice popup
    Choice	    m_cAmplitudeChoice; // amplitude choice popup
    Choice	    m_cPhaseChoice; // phase choice popup
    
    // collection of sinusoid data 
    SinusoidValues  m_svCurrentSinusoid;
    
    // the arrays or preset buttons and preset sinusoids are kept parallel
    Vector	    m_vPresetButton; // array of preset buttons
    /**
     * Kept parallel to m_vPresetButton: the sinusoid at index i is the one applied when the button
     * at index i is pressed.
     */
    Vector	    m_vPresetSinusoid; // array of preset sinusoids
    
    /**
     * The same constant objects are added to the popups and compared against the selected item in
     * the adjustment methods.
     */
    static final String	m_sChoiceRelative = "Rel";
    static final String	m_sChoiceHertz = "Hz";
    static final String	m_sChoiceMilliHertz = "mHz";
    static final String	m_sChoiceRaw = "Raw";
    static final String	m_sChoiceDegrees = "Deg";
    static final String	m_sChoiceRadians = "Rad";
    static final String	m_sChoiceUnitRadians = "UnitRad";

    //
    // ActionEvent support fields and methods
    //

    // list of ActionListeners
    ActionListener  m_alActionListener = null;
    // string used in ActionEvent
    String	    m_sActionCommand = m_sNameBase + m_iNameCounter;
    // flag for non-focus related action		
    boolean	    m_bTextModified;
    
    /**
     * The default action command is built from this name and the instance counter.
     */
    static final String	m_sNameBase = "sinusoidParams";
    // static member used in default name methods
    static int	    m_iNameCounter = 0;
	
    protected SinusoidParams()
    {
	// Instance initializers run before this increment, so m_sActionCommand takes the counter's old
	// value. The first panel built gets "sinusoidParams0", the second "sinusoidParams1".
	m_iNameCounter++;
    }

    public SinusoidParams(int n)
    {
	this();

	setLayout(new BorderLayout());

	// A requested count of 0 or less still yields one row.
	m_iNumSinusoids = Math.max(1, n);
	
	m_cbOn = new Checkbox[m_iNumSinusoids];
	m_tfFrequency = new TextField[m_iNumSinusoids];
	m_tfAmplitude = new TextField[m_iNumSinusoids];
	m_tfPhase = new TextField[m_iNumSinusoids];
	
	m_bApplyValues = new Button("Apply Values");
	m_bTextModified = false;
	
	m_svCurrentSinusoid = new SinusoidValues(m_iNumSinusoids);

	m_vPresetButton = new Vector(10, 10);
	m_vPresetSinusoid = new Vector(10, 10);
	
	m_pPresetPanel = new Panel();
	m_pPresetPanel.setLayout(new FixedWidthFlowLayout(this, FlowLayout.RIGHT));

	m_pDataPanel = new Panel();
	m_pDataPanel.setLayout(new GridBagLayout());

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(2, 2, 2, 2);
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTH;
	gbc.gridheight = 1;
	gbc.gridwidth = 1;
	// turn off column/row expansion
	gbc.weightx = 0;
	gbc.weighty = 0;
	
	// Grid rows: 0 holds the headers, 1 the unit popups, 2 to n+1 the sinusoids and n+2 the apply
	// button. With n = 3 the sinusoids use rows 2–4 and the button row 5.
	gbc.gridy = 0;
	gbc.gridx = 0;
	m_pDataPanel.add(new Label("On"), gbc);

	gbc.gridx = 1;
	m_pDataPanel.add(new Label("Frequency", Label.CENTER), gbc);
	gbc.gridx = 2;
	m_pDataPanel.add(new Label("Amplitude", Label.CENTER), gbc);
	gbc.gridx = 3;
	m_pDataPanel.add(new Label("Phase", Label.CENTER), gbc);
	
	m_cFrequencyChoice = new Choice();
	m_cFrequencyChoice.add(m_sChoiceRelative);
	m_cFrequencyChoice.add(m_sChoiceHertz);
	m_cFrequencyChoice.add(m_sChoiceMilliHertz);
	m_cFrequencyChoice.addItemListener(this);
	
	m_cAmplitudeChoice = new Choice();
	m_cAmplitudeChoice.add(m_sChoiceRelative);
	m_cAmplitudeChoice.add(m_sChoiceRaw);
	m_cAmplitudeChoice.addItemListener(this);
	
	m_cPhaseChoice = new Choice();
	m_cPhaseChoice.add(m_sChoiceDegrees);
	m_cPhaseChoice.add(m_sChoiceRadians);
	m_cPhaseChoice.add(m_sChoiceUnitRadians);
	m_cPhaseChoice.addItemListener(this);
	
	gbc.gridy = 1;
	gbc.gridx = 1;
	m_pDataPanel.add(m_cFrequencyChoice, gbc);
	gbc.gridx = 2;
	m_pDataPanel.add(m_cAmplitudeChoice, gbc);
	gbc.gridx = 3;
	m_pDataPanel.add(m_cPhaseChoice, gbc);

	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    // set up ui for current sinusoid
	    m_cbOn[i] = new Checkbox();
	    m_tfFrequency[i] = new TextField(6);
	    m_tfAmplitude[i] = new TextField(6);
	    m_tfPhase[i] = new TextField(6);

	    // @@@ maybe change color for readonly text fields
	    m_tfFrequency[i].setBackground(Color.white);
	    m_tfAmplitude[i].setBackground(Color.white);
	    m_tfPhase[i].setBackground(Color.white);
	    
	    m_cbOn[i].addItemListener(this);
	    // Typing only sets m_bTextModified. The values are read when Apply, a checkbox or a popup
	    // triggers doAction.
	    m_tfFrequency[i].addTextListener(this);
	    m_tfAmplitude[i].addTextListener(this);
	    m_tfPhase[i].addTextListener(this);
	    
	    gbc.gridy = i + 2;
	    gbc.gridx = 0;
	    m_pDataPanel.add(m_cbOn[i], gbc);
	    gbc.gridx = 1;
	    m_pDataPanel.add(m_tfFrequency[i], gbc);
	    gbc.gridx = 2;
	    m_pDataPanel.add(m_tfAmplitude[i], gbc);
	    gbc.gridx = 3;
	    m_pDataPanel.add(m_tfPhase[i], gbc);
	}
	// put the apply button at the bottom
	gbc.anchor = GridBagConstraints.WEST;
	// Spans the three value columns, starting under Frequency.
	gbc.gridwidth = 3;
	gbc.gridx = 1;
	gbc.gridy = m_iNumSinusoids + 2;
	m_pDataPanel.add(m_bApplyValues, gbc);
	m_bApplyValues.addActionListener(this);

	add(m_pPresetPanel, "North");
	add(m_pDataPanel, "Center");
    }
    
    //
    // get data from ui and store it
    //
    void storeUserSinusoid(SinusoidValues sv)
    {
	// update native type values from ui
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    double f, a, p;
	    boolean on;

	    on = m_cbOn[i].getState();
	    f = getFrequency(i);
	    a = getAmplitude(i);
	    p = getPhase(i);
	    sv.m_dFrequency[i] = f;
	    sv.m_dAmplitude[i] = a;
	    sv.m_dPhase[i] = p;
	    if (!on && f == 0 && a == 0 && p == 0)
	    {
		sv.m_iState[i] = SinusoidValues.CLEAR;
	    }
	    else
	    {
		sv.m_iState[i] = on ? SinusoidValues.ON : SinusoidValues.OFF;
	    }
	}
	// convert native types to current type
	sv.convertFrequencyType(sv.m_iFrequencyType);
	sv.convertAmplitudeType(sv.m_iAmplitudeType);
	sv.convertPhaseType(sv.m_iPhaseType);
	//
	// @@@ it would be nice to store values in the normalized format
	// to avoid rounding and roundoff errors.
	// Then recalculate the current type again for display.
	//
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    if (sv.m_iState[i] == SinusoidValues.CLEAR)
	    {
		clearValues(i);
	    }
	    else
	    {
		setValues(i, 
			  sv.m_iState[i] == SinusoidValues.ON ? true : false,
			  sv.m_dFrequency[i],
			  sv.m_dAmplitude[i],
			  sv.m_dPhase[i]);
	    }
	}
    }
    
    public int getMaxSinusoidCount()
    { return m_iNumSinusoids; }
    
    /**
     * Hands out a copy, so callers cannot change the panel's stored state through it.
     */
    public SinusoidValues getSinusoid()
    { return new SinusoidValues(m_svCurrentSinusoid); }

    /**
     * Replaces the whole display with sv. A null sv leaves every row cleared and fires no event. A
     * type not matched by a case leaves that popup's selection as it was.
     */
    public void setSinusoid(SinusoidValues sv)
    {
	// always clear out original values
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    clearValues(i);
	}
	if (sv == null)
	{ return; }
	
	// make the choices match
	switch (sv.m_iFrequencyType)
	{
	case SinusoidValues.RELATIVE:
	    m_cFrequencyChoice.select(m_sChoiceRelative);
	    break;
	case SinusoidValues.HERTZ:
	    m_cFrequencyChoice.select(m_sChoiceHertz);
	    break;
	case SinusoidValues.MILLIHERTZ:
	    m_cFrequencyChoice.select(m_sChoiceMilliHertz);
	    break;
	}
	switch (sv.m_iAmplitudeType)
	{
	case SinusoidValues.RELATIVE:
	    m_cAmplitudeChoice.select(m_sChoiceRelative);
	    break;
	case SinusoidValues.RAW:
	    m_cAmplitudeChoice.select(m_sChoiceRaw);
	    break;
	}
	switch (sv.m_iPhaseType)
	{
	case SinusoidValues.DEGREES:
	    m_cPhaseChoice.select(m_sChoiceDegrees);
	    break;
	case SinusoidValues.RADIANS:
	    m_cPhaseChoice.select(m_sChoiceRadians);
	    break;
	case SinusoidValues.UNIT_RADIANS:
	    m_cPhaseChoice.select(m_sChoiceUnitRadians);
	    break;
	}
	// set appropriate values
	int l = Math.min(sv.m_dFrequency.length, m_iNumSinusoids);
	for (int i = 0; i < l; i++)
	{
	    if (sv.m_iState[i] == SinusoidValues.CLEAR)
	    {
		clearValues(i);
	    }
	    else
	    {
		setValues(i, 
			  sv.m_iState[i] == SinusoidValues.ON ? true : false,
			  sv.m_dFrequency[i],
			  sv.m_dAmplitude[i],
			  sv.m_dPhase[i]);
	    }
	}
	// do internal update
	m_svCurrentSinusoid.setValues(sv);
	// generate event
	performAction();
    }

    //
    // u/i state manipulation
    //

    void setValues(int i, boolean on, double f, double a, double p)
    {
	// Clamped, so an out-of-range index writes to the first or last row instead of throwing.
	i = validIndex(i);
	
	m_cbOn[i].setState(on);
	m_tfFrequency[i].setText(stringValueOf(f));
	m_tfAmplitude[i].setText(stringValueOf(a));
	m_tfPhase[i].setText(stringValueOf(p));
    }

    void clearValues(int i)
    {
	i = validIndex(i);
	
	m_cbOn[i].setState(false);
	m_tfFrequency[i].setText("");
	m_tfAmplitude[i].setText("");
	m_tfPhase[i].setText("");
    }

    boolean isOn(int i)
    {
	i = validIndex(i);
	
	return m_cbOn[i].getState();
    }

    /**
     * Like getAmplitude and getPhase, this returns 0 for empty or unparsable text, so callers
     * cannot tell a blank field from a typed zero.
     */
    double getFrequency(int i)
    {
	i = validIndex(i);

	String s = m_tfFrequency[i].getText();
	return getDoubleValueOf(s);
    }

    double getAmplitude(int i)
    {
	i = validIndex(i);

	String s = m_tfAmplitude[i].getText();
	return getDoubleValueOf(s);
    }

    double getPhase(int i)
    {
	i = validIndex(i);

	String s = m_tfPhase[i].getText();
	return getDoubleValueOf(s);
    }
    
    //
    // preset related methods
    //
    
    public void addPreset(String name, SinusoidValues sv)
    {
	Button b;
	
	b = new Button(name);
	// need to be aware of how arrays of data are kept
	m_vPresetButton.addElement(b);
	m_vPresetSinusoid.addElement(new SinusoidValues(sv));

	m_pPresetPanel.add(b);
	b.addActionListener(this);
    }

    public void removePreset(String name)
    {
	int i;
	
	// Finds the first button whose label equals name. When labels repeat, only that first preset
	// is removed, and no match leaves everything unchanged.
	for (i = 0; i < m_vPresetButton.size(); i++)
	{
	    if (Objects.equals(((Button) m_vPresetButton.elementAt(i)).getLabel(), name))
	    { break; }
	}
	if (i < m_vPresetButton.size())
	{
	    Button b;
	    b = ((Button) m_vPresetButton.elementAt(i));
	    b.removeActionListener(this);
	    m_pPresetPanel.remove(b);
	    // Both vectors are removed at the same index to keep them parallel.
	    m_vPresetButton.removeElementAt(i);
	    m_vPresetSinusoid.removeElementAt(i);
	}
    }
    
    // 
    // u/i indexing methods
    // internal method to validate index i
    int validIndex(int i)
    {
	// Clamps i into [0, m_iNumSinusoids-1]. With 4 rows, -3 maps to 0 and 7 maps to 3.
	return Math.min(Math.max(0, i), m_iNumSinusoids - 1);
    }
    
    /**
     * Any NumberFormatException is swallowed, leaving d at 0.
     */
    double getDoubleValueOf(String s)
    {
	double d = 0;
	if (s != "")
	{
	    try {
		d = Double.valueOf(s).doubleValue();
	    } catch (NumberFormatException e) {
	    }
	}
	return d;
    }

    //
    // methods involved in using these ui elements
    //
    
    // add action listener
    public void addActionListener(ActionListener l)
    {
	// The multicaster chains listeners, so any number can be registered. The field stays null
	// while none are.
	m_alActionListener = AWTEventMulticaster.add(m_alActionListener, l);
    }
    
    // remove action listener
    public void removeActionListener(ActionListener l)
    {
	m_alActionListener = AWTEventMulticaster.remove(m_alActionListener, l);
    }

    // process action events
    public void processEvent(AWTEvent e)
    {
	// ActionEvents posted to this panel go to the registered listeners. Every other event type
	// goes through Panel's normal handling.
	if (e instanceof ActionEvent) {
	    processActionEvent((ActionEvent) e);
	    return;
	}
	super.processEvent(e);
    }
    
    public void processActionEvent(ActionEvent e)
    {
	if (m_alActionListener != null) {
	    m_alActionListener.actionPerformed(e);
	}
    }
    
    // set action string
    public void setActionCommand(String command)
    {
	m_sActionCommand = command; 
    }
    
    // get action string
    public String getActionCommand()
    {
	return m_sActionCommand; 
    }
    
    // return new ActionEvent to ActionListener(s)
    public void performAction()
    {
	doAction(true);
    }
    
    /**
     * With do_always false, only pending typed edits cause a store and an event. Apply with
     * nothing typed therefore does nothing. The flag is reset before storing, so a second call
     * without further typing is a no-op.
     */
    void doAction(boolean do_always)
    {
	if (m_bTextModified || do_always)
	{
	    m_bTextModified = false;
	    storeUserSinusoid(m_svCurrentSinusoid);
	    processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
						  m_sActionCommand));
	}	
    }
    
    // implement ItemListener methods
    // called for Checkbox, Choice, List changes
    public void itemStateChanged(ItemEvent e)
    {
	Object src = e.getSource();
	if (src instanceof Checkbox)
	{
	    // Toggling a checkbox always re-stores and notifies, even when no text changed.
	    doAction(true);
	}
	else if (src instanceof Choice)
	{
	    // perform user adjustments
	    if (src == m_cFrequencyChoice)
	    { doFrequencyAdjustment(); }
	    else if (src == m_cAmplitudeChoice)
	    { doAmplitudeAdjustment(); }
	    else if (src == m_cPhaseChoice)
	    { doPhaseAdjustment(); }
	    // generate action 
	    doAction(true);
	}
    }
    
    //
    // types and scaling factors are kept internal for precision
    // need to convert values to match current choices
    //
    void doFrequencyAdjustment()
    {
	// The UI must be stored first, in the old unit, so that the conversion below starts from what
	// the user sees. Only the frequency column is redisplayed here, and the other columns keep the
	// text storeUserSinusoid wrote.
	storeUserSinusoid(m_svCurrentSinusoid);

	String s = m_cFrequencyChoice.getSelectedItem();
	// Falls back to RELATIVE if the selected label matches none of the constants.
	int t = SinusoidValues.RELATIVE;
	if (s == m_sChoiceRelative)
	{
	    t = SinusoidValues.RELATIVE;
	}
	else if (s == m_sChoiceHertz)
	{
	    t = SinusoidValues.HERTZ;
	}
	else if (s == m_sChoiceMilliHertz)
	{
	    t = SinusoidValues.MILLIHERTZ; 
	}
	m_svCurrentSinusoid.convertFrequencyType(t);
	// redisplay values 
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    if (m_svCurrentSinusoid.m_iState[i] == SinusoidValues.CLEAR)
	    {
		m_tfFrequency[i].setText("");
	    }
	    else
	    {
		m_tfFrequency[i].setText(stringValueOf(m_svCurrentSinusoid.m_dFrequency[i]));
	    }
	}
    }
    void doAmplitudeAdjustment()
    {
	// Same sequence as doFrequencyAdjustment, applied to the amplitude column.
	storeUserSinusoid(m_svCurrentSinusoid);

	String s = m_cAmplitudeChoice.getSelectedItem();
	int t = SinusoidValues.RELATIVE;
	if (s == m_sChoiceRelative)
	{
	    t = SinusoidValues.RELATIVE;
	}
	else if (s == m_sChoiceRaw)
	{
	    t = SinusoidValues.RAW;
	}
	m_svCurrentSinusoid.convertAmplitudeType(t);
	// redisplay values 
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    if (m_svCurrentSinusoid.m_iState[i] == SinusoidValues.CLEAR)
	    {
		m_tfAmplitude[i].setText("");
	    }
	    else
	    {
		m_tfAmplitude[i].setText(stringValueOf(m_svCurrentSinusoid.m_dAmplitude[i]));
	    }
	}
    }
    /**
     * Same sequence as doFrequencyAdjustment, applied to the phase column with its three units. It
     * falls back to DEGREES.
     */
    void doPhaseAdjustment()
    {
	storeUserSinusoid(m_svCurrentSinusoid);

	String s = m_cPhaseChoice.getSelectedItem();
	int t = SinusoidValues.DEGREES;
	if (s == m_sChoiceDegrees)
	{
	    t = SinusoidValues.DEGREES;
	}
	else if (s == m_sChoiceRadians)
	{
	    t = SinusoidValues.RADIANS;
	}
	else if (s == m_sChoiceUnitRadians)
	{
	    t = SinusoidValues.UNIT_RADIANS;
	}
	m_svCurrentSinusoid.convertPhaseType(t);
	// redisplay values 
	for (int i = 0; i < m_iNumSinusoids; i++)
	{
	    if (m_svCurrentSinusoid.m_iState[i] == SinusoidValues.CLEAR)	
	    {
		m_tfPhase[i].setText("");
	    }
	    else
	    {
		m_tfPhase[i].setText(stringValueOf(m_svCurrentSinusoid.m_dPhase[i]));
	    }
	}
    }
    
    // implement ActionListener methods
    // caused by action in Button
    public void actionPerformed(ActionEvent e)
    {
	Object src = e.getSource();
	if (src == m_bApplyValues)
	{
	    doAction(false);
	}
	else if (m_vPresetButton.contains(src))
	{
	    int i = m_vPresetButton.indexOf(src);
	    setSinusoid((SinusoidValues) m_vPresetSinusoid.elementAt(i));
	}
    }
    
    // implement TextListener methods
    // caused by text changes in TextField
    public void textValueChanged(TextEvent e)
    {
	if (!m_bTextModified)
	{ m_bTextModified = true; }
    }

    //
    // helpers
    //

    String stringValueOf(double x)
    {
	// Whole numbers print without a fraction: 3.0 gives "3" while 2.5 gives "2.5".
	if (x == (long) x)
	{ return String.valueOf((long) x); }
	else
	{ return String.valueOf(x); }
    }
    
    //
    // Overridden so we can do our own painting.
    public void paint(Graphics g)
    {
	// start with evaluation for clip coordinates
	Dimension dim = getSize();
	// The clip is reset to the full panel before clearing, so the whole area is erased and not
	// just the damaged region.
	g.setClip(0, 0, dim.width, dim.height);

        g.clearRect(0, 0, dim.width, dim.height);
	
	// cause components to be painted
	super.paint(g);
    }
    
/**
 * special FlowLayout that computes preferred size based 
 * on the owner's width rather than the container's.
 */
static class FixedWidthFlowLayout extends FlowLayout {
    /**
     * The panel whose width limits each row. The container being laid out is the preset panel,
     * whose own width the preferred size feeds back into.
     */
    private final SinusoidParams	    owner;

    public FixedWidthFlowLayout(SinusoidParams owner)
    {
	this.owner = owner;
    }
    public FixedWidthFlowLayout(SinusoidParams owner, int alignment)
    {
	super(alignment);
	this.owner = owner;
    }
	  
    /**
     * Simulates the flow wrapping against the owner's width to report how tall the wrapped rows
     * will be. With a width of 200, an hgap of 5 and 80-wide buttons, the first two buttons fill a
     * row 170 wide (85, then 170). The third gives 255, which is not below 200, so it starts a
     * second row. The result is the widest row plus insets and one extra gap in each direction.
     */
    public Dimension preferredLayoutSize(Container target)
    {
	Dimension dim;
	synchronized (target.getTreeLock())
	{
	    dim = new Dimension(0, 0);
	    Dimension d = new Dimension(0, 0);
	    int maxwidth = owner.getSize().width;
	    int nmembers = target.getComponentCount();
	    int hgap = getHgap();
	    int vgap = getVgap();

	    for (int i = 0 ; i < nmembers ; i++) {
		Component m = target.getComponent(i);
		// Hidden components take no space and cause no wrap.
		if (m.isVisible()) {
		    Dimension d2 = m.getPreferredSize();
		    d.height = Math.max(d.height, d2.height);
		    if (d.width + d2.width + hgap < maxwidth) {
		        d.width += d2.width + hgap;
		    } else {
			dim.height += d.height + vgap;
			dim.width = Math.max(dim.width, d.width);
			d.height = d2.height;
			d.width = d2.width;
		    }
		}
	    }
	    // The last row is still open after the loop, so its height and width are added here.
	    dim.height += d.height;
	    dim.width = Math.max(dim.width, d.width);
	    Insets insets = target.getInsets();
	    dim.width += insets.left + insets.right + hgap;
	    dim.height += insets.top + insets.bottom + vgap;
	}
	return dim;
    }

    /**
     * Returning the preferred size keeps BorderLayout from shrinking the preset area below its
     * wrapped height.
     */
    public Dimension minimumLayoutSize(Container target)
    {
	return preferredLayoutSize(target);
    }
    
} // end of FixedWidthFlowLayout
	
} // end of SinusoidParams
