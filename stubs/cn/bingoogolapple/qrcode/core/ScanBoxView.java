// Stand-in for BGA QRCode: the scan box, showing the tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    private boolean mIsBarcode;

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setQRCodeTipText(String tipText) {
        setText(tipText);
    }

    public boolean getIsBarcode() {
        return mIsBarcode;
    }

    public void setIsBarcode(boolean isBarcode) {
        mIsBarcode = isBarcode;
    }
}
