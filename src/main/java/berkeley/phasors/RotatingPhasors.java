package berkeley.phasors;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

// ***************************************************************************
// ***************************************************************************
//
//    Desc:   This defines a canvas class that renders and animates and arbitrary
//            number of phasors being summed and the resulting waveform being
//            drawn adjacent to them.  The animation frame rate is maintained
//            using the smoothed delay timing mechanism found in SmoothDelay.
//
// ---------------------------------------------------------------------------
//
//    Notes:  This control depends on the classes Arrow, SmoothDelay,
//            PolarDouble and RectDouble.
//
// ***************************************************************************
class RotatingPhasors extends Canvas implements Runnable, ComponentListener
{
    // Execution variables
    volatile Thread m_thAnimate = null;
    SmoothDelay m_sdDelay       = new SmoothDelay(60.0);

    // Conrol settings
    Dimension m_dimPhasorWindow = new Dimension();
    Dimension m_dimGraphWindow  = new Dimension();
    Point     m_pRenderOffset   = new Point();

    // Buffering and rendering data
    Image   m_imPhasors     = null;
    Image   m_imPhasorBG;
    Image   m_imGraph;
    boolean m_bInitImages   = true;
    boolean m_bClearBG      = true;

    // Imaging objects and tools
    Arrow   m_arArrowLarge  = new Arrow(5.0,15.0,13.0);
    Arrow   m_arArrowMedium = new Arrow(4.0,12.0,10.0);
    Arrow   m_arArrowSmall  = new Arrow(3.0,11.0,9.0);

    double  m_dTimeMultiplier   = 1.0;
    double  m_dGraphLineThickness   = 7.0;
    double  m_dGraphTimeSpanMillis  = 7000.0;
    int     m_iGraphStepSize        = 1;

    // Sinusoid storage and helper memory
    double[]      m_adFrequency = null;
    PolarDouble[] m_pdPhasor    = null;
    RectDouble[]  m_rdBase      = null;
    PolarDouble[] m_pdVect      = null;
    int           m_iSinusoidCount = 0;

    public RotatingPhasors()
    {
		addComponentListener(this);
	}

    ///////////////////////////////////////////////////////////////////////////
    // Phasor window size control functions
    ///////////////////////////////////////////////////////////////////////////
    public void setPhasorWindowSize(int iWidth, int iHeight)
    {
        // Largest even square that fits, so width/2 is an exact centre: (301, 250) gives 250 x
        // 250.
        int iL = Math.min(iWidth - iWidth % 2, iHeight - iHeight % 2);
        m_dimPhasorWindow.setSize(iL,iL);
        // Force rendering and erasing on next frame
        m_bInitImages   = true;
        m_bClearBG      = true;
    }
    
    public Dimension getPhasorWindowSize()
    {
        return new Dimension(m_dimPhasorWindow);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Graph window size control functions
    ///////////////////////////////////////////////////////////////////////////
    public void setGraphWindowSize(int iWidth, int iHeight)
    {
        // Rounded down to even, like the phasor window, so the graph's width/2 centre is exact.
        iWidth -= iWidth % 2;
        iHeight -= iHeight % 2;
        m_dimGraphWindow.setSize(iWidth, iHeight);
        // Force rendering and erasing on next frame
        m_bInitImages   = true;
        m_bClearBG      = true;
    }
    
    public Dimension getGraphWindowSize()
    {
        return new Dimension(m_dimGraphWindow);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Time scaling functions
    ///////////////////////////////////////////////////////////////////////////
    public void setTimeMultiplier(double dTimeMultiplier)
    {
        m_dTimeMultiplier = dTimeMultiplier;
    }

    public double getTimeMultiplier()
    {
        return m_dTimeMultiplier;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Time visible during waveform scrolling functions
    ///////////////////////////////////////////////////////////////////////////
    public void setGraphTimeSpan(double dTimeSpan)
    {
        // Kept at least 1 because renderGraph divides by this span.
        m_dGraphTimeSpanMillis = Math.max(1.0,dTimeSpan);
    }

    public double getGraphTimeSpan()
    {
        return m_dGraphTimeSpanMillis;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Line thickness functions for resultant waveform
    ///////////////////////////////////////////////////////////////////////////
    public void setGraphLineThickness(double dLineThickness)
    {
        // Never below 1, so the waveform band keeps some width.
        m_dGraphLineThickness = Math.max(1.0,dLineThickness);
    }

    public double getGraphLineThickness()
    {
        return m_dGraphLineThickness;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods to specifiy or retrieve sums of sinusoids to display
    ///////////////////////////////////////////////////////////////////////////
    public void setSinusoids(double[] adFrequency,
                             PolarDouble[] pdPhasor, int iCount)
    {
        // The animation thread renders while holding the tree lock
        synchronized (getTreeLock())
        {
            // Held at zero until the new arrays are filled, since every loop in this class runs to
            // m_iSinusoidCount. adFrequency and pdPhasor must each hold at least iCount entries.
            m_iSinusoidCount = 0;
            // Store frequencies
            m_adFrequency = new double[iCount];
            // Store correspondng phasors
            m_pdPhasor = new PolarDouble[iCount];
        
            // One more than the count: m_rdBase[i] is where phasor i starts, and m_rdBase[iCount]
            // is the tip of the whole chain.
            m_rdBase = new RectDouble[iCount+1];
            m_pdVect = new PolarDouble[iCount+1];

            int   i;
            double dVoltageSum = 0.0;
            for (i = 0; i < iCount; i++)
            {
                m_adFrequency[i] = adFrequency[i];  // Store frequency first copy    
                // Copy of the phasor in polar form
                m_pdPhasor[i] = new PolarDouble(pdPhasor[i]);
                // Add magnitude of phasor to total 
                dVoltageSum += Math.abs(m_pdPhasor[i].r);
            }
            // Weight magnitudes to fit area with room to spare
            double dVoltageLimit = dVoltageSum / 0.98;
            // Normalize phasor magnitudes by the limit
            for (i = 0; i < iCount; i++)
                m_pdPhasor[i].r /= dVoltageLimit;

            for (i = 0; i < iCount+1; i++)
            {
                m_rdBase[i] = new RectDouble();
                m_pdVect[i] = new PolarDouble();
            }

            m_iSinusoidCount = iCount;
        }
    }

    public int getSinusoidCount()
    {
        return m_iSinusoidCount;
    }
    
    public double[] getSinusoidFrequencies()
    {
        int i;
        double[] adFrequency = new double[m_iSinusoidCount];
            
        for (i = 0; i < m_iSinusoidCount; i++)
            adFrequency[i] = m_adFrequency[i];
            
        return adFrequency;
    }

    /**
     * These are the normalized magnitudes, not the ones passed in. They already sum to 0.98, so
     * handing them back to setSinusoids leaves them unchanged.
     */
    public PolarDouble[] getSinusoidPhasors()
    {
        int     i;
        PolarDouble pdPhasor[] = new PolarDouble[m_iSinusoidCount];
        // Return copies of the normalized phasors
        for (i = 0; i < m_iSinusoidCount; i++)
            pdPhasor[i] = new PolarDouble(m_pdPhasor[i]);
        return pdPhasor;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Control's protected rendering (but not display) functions
    ///////////////////////////////////////////////////////////////////////////
    protected void renderPhasors(double dTime)
    {
    	if (m_bInitImages) initImages();
        // Return immediately if images couldn't be created
        if (m_imPhasors == null) return;
        Dimension dim = m_dimPhasorWindow;
        // Get offscreen buffer's graphics context
        Graphics gr = m_imPhasors.getGraphics();
        // Erase the offscreen buffer with the phasor diagram background
        gr.drawImage(m_imPhasorBG,0,0,null);
        // Don't bother drawing anything if no sinusoids exist
        if (m_iSinusoidCount <= 0) return;
        // Scratch vectors
        RectDouble vScrtch = new RectDouble();
        PolarDouble pvDrawBuf = new PolarDouble();
        // Compute linear scale factor between normalized area and window size
        double dScale = (dim.width - 6) / 2.0;
        // We keep redundant copies of the vectors in rectangular or polar form
        // because, as it turns out, it's easer, quicker, and more accurate to
        // calculate one type, copy it to the other, and use whichever is required
        m_rdBase[0].setValues(dim.width/2, dim.height/2);
        int   i;
        for (i = 0; i < m_iSinusoidCount; i++)
        {
            // Each phasor turns at its own rate: angle = dTime * frequency + starting angle.
            m_pdVect[i].setValues(dScale * m_pdPhasor[i].r, (dTime * m_adFrequency[i]) + m_pdPhasor[i].theta);
            vScrtch.setValues(m_pdVect[i]);
            // Screen y grows downward, so the y part is subtracted to keep angles
            // counter-clockwise.
            m_rdBase[i+1].setValues(m_rdBase[i].x + vScrtch.x, m_rdBase[i].y - vScrtch.y);
        }
        // Resultant is special (it's rectangular y is backwards)
        m_rdBase[m_iSinusoidCount].x -= m_rdBase[0].x;
        m_rdBase[m_iSinusoidCount].y =  m_rdBase[0].y - m_rdBase[m_iSinusoidCount].y;

        // Draw resultant arrow next and more prominantly
        gr.setColor(new Color(224, 68, 88));
        // This arrow shows only the resultant's x part, the instantaneous sum, which matches
        // sumSinusoids scaled by dScale.
        pvDrawBuf.r = m_rdBase[m_iSinusoidCount].x;
        pvDrawBuf.theta = 0.0;
        m_arArrowLarge.drawArrow(gr, m_rdBase[0], pvDrawBuf);

        // Brighten the colors step by step along the chain of phasors
        float rRho      = (float)Math.pow(0.85,m_iSinusoidCount);
        float rRed      = rRho * (76.0f / 255.0f);
        float rGreen    = rRho * (188.0f / 255.0f);
        float rBlue     = rRho * (220.0f / 255.0f);
        float rRatio    = 297.0f / 255.0f;
        for (i = 0; i < m_iSinusoidCount; i++)
        {
            gr.setColor(new Color(rRed, rGreen, rBlue));
            m_arArrowMedium.drawArrow(gr, m_rdBase[i] , m_pdVect[i]);
            rRed    *= rRatio;
            rGreen  *= rRatio;
            rBlue   *= rRatio;
        }
        
        gr.setColor(new Color(255, 216, 48));
        // Converts the centre-relative resultant to polar form for the full resultant arrow.
        pvDrawBuf.setValues(m_rdBase[m_iSinusoidCount]);
        m_arArrowSmall.drawArrow(gr, m_rdBase[0], pvDrawBuf);
    }

    // Graphs what would be visible on the oscilliscope
    protected void renderGraph(double dTime)
    {
        // Allocate or re-allocate memory for off-screen images only when
        // needed
        if (m_bInitImages) initImages();
        // Return immediately if images couldn't be created
        if (m_imGraph == null) return;
        Dimension dim = m_dimGraphWindow;
        // Get offscreen buffer's graphics context
        Graphics gr = m_imGraph.getGraphics();
        // Erase the offscreen buffer to black
        gr.setColor(Color.black);
        gr.fillRect(0,0,dim.width,dim.height);
        // Determine number of pixel rows per second of time
        gr.setColor(Color.darkGray);
        // Pixel rows per 1000 units of dTime: height 300 and a span of 7000 give about 42.9.
        double dVerticalStep = (1000 * dim.height) / m_dGraphTimeSpanMillis;
        // Time converted to seconds
        double dTimeUnits   = dTime / 1000.0;
        // Moves the grid by the fractional part of the second, so the lines scroll while one line
        // crosses centre on each whole second.
        double dGridOffset  = (dim.height / 2) - (dTimeUnits - (int)dTimeUnits) * dVerticalStep;
        // Calculate starting point for horizontal division lines
        // Draw lines above center
        for (double dStartY = dGridOffset; dStartY > 0; dStartY -= dVerticalStep)
            gr.drawLine(0, (int)dStartY, dim.width, (int)dStartY);
        // Draw lines below center
        for (double dStartY = dGridOffset + dVerticalStep; dStartY < dim.height; dStartY += dVerticalStep)
            gr.drawLine(0, (int)dStartY, dim.width, (int)dStartY);
            
        // Draw center line over grid
        gr.setColor(Color.lightGray);
        gr.drawLine(dim.width/2, 0, dim.width/2, dim.height);
        // Don't bother drawing anything if no sinusoids exist
        if (m_iSinusoidCount <= 0) return;
        
        // Points on one side span the height plus 6 extra rows, 3 above and 3 below, so the band
        // runs off both ends. Height 300 with step 1 gives 612 points, with y from -3 to 302.
        int     iBufferSize = 2 * (dim.height / m_iGraphStepSize + 6);
        // One extra sample at each end, so every point i+1 has both neighbours i and i+2 for the
        // slope.
        double[] adX  = new double[iBufferSize / 2 + 2];
        int[] aiX   = new int[iBufferSize];
        // The extra element lets the ordering check at i = 0 read aiY[iBufferSize]. It is never
        // written, so it stays 0.
        int[] aiY   = new int[iBufferSize+1];
        // Units of dTime per pixel row. Row y shows the time dTime + dH * (y - height/2), so the
        // centre row is now and rows below are later.
        double  dH  = (m_dGraphTimeSpanMillis / dim.height);
        
        double  dSlope;
        // Left edge chosen so a zero sum centres a band of the line thickness on width/2: width
        // 300 and thickness 7 give 146 to 153.
        double  dMaxAmplitude = (dim.width - (m_dGraphLineThickness + 1)) / 2.0;
        
        int     i;
        // Calculate all sinusoid samples needed for center line
        for (i = 0; i < adX.length; i++)
            adX[i] = dMaxAmplitude + sumSinusoids(dTime + dH * ((i-4)*m_iGraphStepSize - dim.height/2)) * (dim.width/2);
            
        for (i = 0; i < iBufferSize/2; i++)
        {
            // Slope angle between neighbouring samples
            dSlope = Math.atan2(adX[i] - adX[i+2], 2 * m_iGraphStepSize);
            // Set location for points along left side, top to bottom
            aiX[i]                  = (int)Math.round(adX[i+1]);
            aiY[i]                  = m_iGraphStepSize * (i - 3);
            // Calculate point as mirror of same point on left
            aiX[iBufferSize - i - 1]= (int)Math.round(adX[i+1] + m_dGraphLineThickness * Math.cos(dSlope));
            aiY[iBufferSize - i - 1]= aiY[i] + (int)Math.round(m_dGraphLineThickness * Math.sin(dSlope));
            // In normal cases aiY[iBufferSize-i] > aiY[iBufferSize-i-1]
            // prevent rounding errors from reversing order, points must remain in order
            if (aiY[iBufferSize-i-1] < aiY[iBufferSize-i])
                aiY[iBufferSize-i-1] = aiY[iBufferSize-i];
        }

        gr.setColor(new Color(255, 216, 48));
        gr.fillPolygon(aiX, aiY, iBufferSize);
                                   
        gr.setColor(new Color(224, 68, 88));
        double dAmplitude = sumSinusoids(dTime);
        m_arArrowLarge.drawArrow(gr, new RectDouble(dim.width/2, dim.height/2), new PolarDouble(dAmplitude * dim.width/2.0, 0.0));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Calculation helper function
    ///////////////////////////////////////////////////////////////////////////
    protected double sumSinusoids(double dTime)
    {
        double  dAmplitude = 0.0;
        for (int i = 0; i < m_iSinusoidCount; i++)
            dAmplitude += m_pdPhasor[i].r * Math.cos(dTime * m_adFrequency[i] + m_pdPhasor[i].theta);
        return dAmplitude;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Image memory allocation
    ///////////////////////////////////////////////////////////////////////////
    protected void initImages()
    {
    	// Sizes are rebuilt from the current canvas size before any buffer is made.
    	setWindowSizes(getSize());
    	
    	// Allocate new phasor and graph buffers
        m_imPhasors = createImage(m_dimPhasorWindow.width,m_dimPhasorWindow.height);
        m_imGraph = createImage(m_dimGraphWindow.width,m_dimGraphWindow.height);
        // Allocate new phasor background image
        m_imPhasorBG = createImage(m_dimPhasorWindow.width,m_dimPhasorWindow.height);
        // Not displayable yet (or any more): try again on the next frame
        if (m_imPhasorBG == null) return;
        // Render first phasor background image
        Graphics gr = m_imPhasorBG.getGraphics();
        // Erase the offscreen buffer to black
        gr.setColor(Color.black);
        gr.fillRect(0,0,m_dimPhasorWindow.width,m_dimPhasorWindow.height);
        // One pixel left of centre because each 3x3 marker starts at its top-left corner. Width
        // 200 gives 99, so the dots are centred on 100, the same origin as the phasor chain.
        int   iCenterX = m_dimPhasorWindow.width / 2 - 1;
        int   iCenterY = m_dimPhasorWindow.height / 2 - 1;
        // Five pixels inside the edge so the 3-pixel dots stay inside the buffer.
        double  dRadiusX = (m_dimPhasorWindow.width / 2 - 5);
        double  dRadiusY = (m_dimPhasorWindow.height / 2 - 5);
        Color   clrMarkerMajor = Color.white;
        Color   clrMarkerMinor = new Color(152, 156, 152);
        // Draw horizontal and vertical meter lines
        gr.setColor(clrMarkerMinor.darker());
        for (int i = -(int)dRadiusX; i < (int)dRadiusX; i += 11)
            gr.fillRect(iCenterX+i+1, iCenterY+1, 3, 1);
        for (int i = -(int)dRadiusY; i < (int)dRadiusY; i += 11)
            gr.fillRect(iCenterX+1, iCenterY+i+1, 1, 3);
        // Draw phasor's border using calculated points every pi/40
        for (int i = 0; i < 80; i++)
        {
            // Draw every tenth marker (each pi/4) white
            int x,y;
            x = (int)(dRadiusX * Math.cos(Math.PI * i / 40));
            y = (int)(dRadiusY * Math.sin(Math.PI * i / 40));
            gr.setColor(((i%10)==0) ? clrMarkerMajor : clrMarkerMinor);
            //Draw circular scale markings in slightly larger ellipse oscilliscope
            gr.fillArc(x+iCenterX, y+iCenterY, 3, 3, 0, 360);
        }
        
        m_bInitImages = false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Display control function
    ///////////////////////////////////////////////////////////////////////////
    public void run()
    {
        double dTime = 0.0;
        m_sdDelay.init();
        // The loop ends once m_thAnimate no longer refers to this thread, which is how
        // startAnimation and stopAnimation end it; the field is volatile so the change is seen.
        while (m_thAnimate == Thread.currentThread()) {
            // setSinusoids and invalidate take this same lock, so arrays and buffers are never
            // swapped mid-frame.
            synchronized (getTreeLock())
            {
            	// Render the both stages individually
                renderPhasors(dTime);
                renderGraph(dTime);
                // Copy the rendered phasors and graph to the screen
                Graphics gr = getGraphics();
                if (m_imPhasors != null && gr != null)
                    gr.drawImage(m_imPhasors, m_pRenderOffset.x, m_pRenderOffset.y, null);

                if (m_imGraph != null && gr != null)
                    gr.drawImage(m_imGraph, m_pRenderOffset.x, m_pRenderOffset.y + m_dimPhasorWindow.height, null);
            }
            Thread.yield();                             // Release cpu briefly for other appl's
            m_sdDelay.delay();                                 // Delay animation(See SmoothDelay)
            // Time moves by the averaged frame period times the multiplier, not by measured
            // elapsed time.
            dTime += m_dTimeMultiplier * m_sdDelay.getAveragePeriod();// Step time in ticks
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // Border drawing helper function
    ///////////////////////////////////////////////////////////////////////////
    void drawBorder()
    {
        // Add slight border around client
        Graphics gr = getGraphics();
        if (gr == null) return;
        // The border sits 2 pixels outside the render area. Dark top-left and light bottom-right
        // lines give a sunken bevel.
        Point p = new Point(m_pRenderOffset.x - 2, m_pRenderOffset.y - 2);
        Dimension dim = new Dimension(Math.max(m_dimPhasorWindow.width,m_dimGraphWindow.width) + 4,
                                      m_dimPhasorWindow.height + m_dimGraphWindow.height + 4);

        gr.setColor(Color.darkGray);
        gr.drawLine(p.x,p.y,p.x,p.y+dim.height-1);// left
        gr.drawLine(p.x,p.y,p.x+dim.width-1,p.y); // top
        gr.setColor(Color.black);
        gr.drawLine(p.x+1,p.y+1,p.x+1,p.y+dim.height-2);// left
        gr.drawLine(p.x+1,p.y+1,p.x+dim.width-2,p.y+1); // top
        gr.setColor(Color.lightGray);
        gr.drawLine(p.x+dim.width-2,p.y+1,p.x+dim.width-2,p.y+dim.height-2);  // right
        gr.drawLine(p.x+1,p.y+dim.height-2,p.x+dim.width-2,p.y+dim.height-2); // bottom
        gr.setColor(Color.white);
        gr.drawLine(p.x+dim.width-1,p.y,p.x+dim.width-1,p.y+dim.height-1);  // right
        gr.drawLine(p.x,p.y+dim.height-1,p.x+dim.width-1,p.y+dim.height-1); // bottom
    }
    ///////////////////////////////////////////////////////////////////////////
    // Start/Stop methods
    ///////////////////////////////////////////////////////////////////////////
    public void startAnimation()
    {
        // Fire up the animation thread
        if (m_thAnimate != null)
        {
            // The old thread also stops its loop, because m_thAnimate no longer refers to it.
            m_thAnimate.interrupt();
            m_thAnimate = null;
        }
        m_thAnimate = new Thread(this);
        m_thAnimate.setPriority(Thread.NORM_PRIORITY);
        m_thAnimate.start();
    }

    public void stopAnimation()
    {
        if (m_thAnimate == null) return;
        m_thAnimate.interrupt();
        m_thAnimate = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // These are needed to prevent the frame from erasing its background, which
    // we do because we repaint the ENTIRE canvas
    ///////////////////////////////////////////////////////////////////////////
    public void update(Graphics gr)
        { paint(gr); }
    public void paint(Graphics gr)
    {
        super.paint(gr);
        // Cleared only once after a resize or a size change, so paint does not wipe the animation
        // on every call.
        if (m_bClearBG)
        {
        	Dimension dim = getSize();
            gr.setClip(0,0,dim.width,dim.height);
            gr.clearRect(0,0,dim.width,dim.height);
            m_bClearBG = false;
        }
        drawBorder();
    }

    public void invalidate()
    {
        synchronized(getTreeLock())
        {
            super.invalidate();
            // Dropped so the next frame makes buffers at the new size.
            m_imPhasors = null;
            m_imPhasorBG = null;// Clear when control resized!
            m_imGraph = null;
            m_bInitImages = true;
            m_bClearBG = true;
        }
    }

    public Dimension getMinimumSize() { return new Dimension(40,80); }

    public Dimension getPreferredSize()
    {
        return new Dimension(Math.max(m_dimPhasorWindow.width,m_dimGraphWindow.width) + 4,
                             m_dimPhasorWindow.height + m_dimGraphWindow.height + 4);
    }

    public void setWindowSizes(int iWidth, int iHeight)
    {
    	// Floors of 16 high and 8 wide keep both windows at least 4 pixels square.
    	iHeight = Math.max(iHeight,16);
    	iWidth =  Math.max(iWidth,8);
    	// 200x500 gives two 196-pixel squares; 200x300 gives 146 each.
    	if (2*iWidth <= iHeight)
    	{
    		// If the control is tall enough to stack two squares of its width,
    		// size both windows by the width
	        setPhasorWindowSize(iWidth - 4, iWidth - 4);
	        setGraphWindowSize(iWidth - 4, iWidth - 4);
    	}
        else
        {	
        	// Otherwise fit both windows within half the height each
	        setPhasorWindowSize(iHeight/2 - 4, iHeight/2 - 4);
	        setGraphWindowSize(iHeight/2 - 4, iHeight/2 - 4);
        }
    	// Centres the stacked windows in the canvas, 2 pixels in so the border fits.
    	m_pRenderOffset.x = 2 + ((getSize().width - Math.max(m_dimPhasorWindow.width,m_dimGraphWindow.width)-1) / 2);
    	m_pRenderOffset.y = 2 + ((getSize().height - m_dimPhasorWindow.height - m_dimGraphWindow.height-1) / 2);
    }
    
    public void setWindowSizes(Dimension dim)
        { setWindowSizes(dim.width,dim.height); }
    
	public void componentResized(ComponentEvent e)
        { setWindowSizes(getSize()); }
	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {}

}
