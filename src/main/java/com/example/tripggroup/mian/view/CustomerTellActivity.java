/*
 * Shows the customer-service number from a string resource and opens the phone dialer with that
 * number when the call button is tapped.
 */
package com.example.tripggroup.mian.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup1.R;

/**
 * 客服电话
 */
public class CustomerTellActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_tell);
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.service_phone));
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself. The number is read from the same resource as the text shown, so the two
                // always match.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
            }
        });
    }
}
