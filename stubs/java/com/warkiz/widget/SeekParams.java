// Stand-in for IndicatorSeekBar's SeekParams (not served): the state of one change of the bar.
package com.warkiz.widget;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
