/*
 * Sets the shared program code and title in ProgramaUtil, then opens the login screen for a
 * result. A successful login leads to the stock operation suggestion list, and any other result
 * closes this activity.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.R;
import antara.systemhaus.com.base.util.ProgramaUtil;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgramaUtil.CDPROGRAMA = "1995";
        ProgramaUtil.TITLE = getResources().getString(R.string.ABREV_CONF_VOLU_PACKING_LIST_1995);
        startActivityForResult(new Intent(this, LoginActivity.class),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code decides what happens next; the request code 1 passed above is not
        // checked.
        if(resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, SugestaoOperacaoList.class));
        } else {
            finish();
        }
    }
}
