/*
 * Button that hands font-size handling to a FontScaler. The helper is set up once the view has
 * been inflated, and is told about each configuration change after the superclass has handled it.
 */
package com.samsung.android.utilityapp.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.util.FontScaler;

public class GGCommonButton extends AppCompatButton {

    /**
     * One helper per button, created with the instance so it exists before onFinishInflate calls
     * init.
     */
    public FontScaler helper = new FontScaler();


    public GGCommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        helper.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for buttons inflated from layout XML.
        helper.init(this);
    }
}
