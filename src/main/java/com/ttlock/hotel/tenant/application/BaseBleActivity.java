/*
 * Base for Bluetooth screens: it ensures Bluetooth is on before running an Operation, and it keeps
 * the SDK's Bluetooth service prepared while any such activity is alive.
 */
package com.ttlock.hotel.tenant.application;

import android.content.Intent;
import android.os.Bundle;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.hotel.tenant.model.Operation;

public class BaseBleActivity extends BaseActivity {


    /**
     * Operation parked while the user is asked to enable Bluetooth; it is cleared after every
     * activity result.
     */
    public Operation operation;

    /** Live activities of this kind; they share one Bluetooth service. */
    public static int bleActivityCount;

    /**
     * If Bluetooth is off, the operation is parked and enabling is requested. onActivityResult
     * runs it only for REQUEST_ENABLE_BT with RESULT_OK.
     */
    public void bleAction(Operation op) {
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            operation = op;
            TTLockClient.getDefault().requestBleEnable(this);
        } else {
            doAction(op);
        }
    }

    /**
     * The base only shows the progress dialog, and skips even that for null; subclasses add the
     * real work.
     */
    public void doAction(Operation op) {
        if (op != null)
            showProgressDialog();
    }

    public void initBtService() {
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            doAction(operation);
        }
        operation = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bleActivityCount++;
        initBtService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each activity prepares the Bluetooth service in onCreate; the last one destroyed stops it.
        if (--bleActivityCount == 0)
            TTLockClient.getDefault().stopBTService();
    }
}
