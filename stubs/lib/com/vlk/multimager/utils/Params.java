// Stand-in for com.vlk.multimager.utils.Params (the "Multimager" image picker), which no
// reachable registry serves. The picker's settings, passed in the "PARAMS" extra.
package com.vlk.multimager.utils;

import java.io.Serializable;

/**
 * How many images the picker may hand back, and its colours (kept, not drawn: the stand-in
 * picker has no screen).
 */
public class Params implements Serializable {

    private int captureLimit;
    private int pickerLimit;
    private int toolbarColor;
    private int actionButtonColor;
    private int buttonTextColor;

    public int getCaptureLimit() {
        return captureLimit;
    }

    public void setCaptureLimit(int captureLimit) {
        this.captureLimit = captureLimit;
    }

    public int getPickerLimit() {
        return pickerLimit;
    }

    public void setPickerLimit(int pickerLimit) {
        this.pickerLimit = pickerLimit;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setActionButtonColor(int actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
