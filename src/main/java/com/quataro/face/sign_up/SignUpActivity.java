/*
 * Hosts one sign-up step inside a toolbar layout, and picks the fragment from the integer that
 * newIntent puts in the intent. Callers should build the intent with newIntent so the extra's key
 * matches the one onCreate reads.
 */
package com.quataro.face.sign_up;

import base.BaseActivity;

import app.databinding.ToolbarLayoutBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.quataro.face.R;
import com.quataro.face.branch_select.BranchSelectFragment;

public class SignUpActivity extends BaseActivity {
    public ToolbarLayoutBinding binding;

    public static Intent newIntent(Activity activity, int key) {
        Intent i = new Intent(activity, SignUpActivity.class);
        i.putExtra("signupkey", key);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar layout hosts the chosen fragment in content, and its toolbar becomes the
        // action bar.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.toolbar_layout, null, false);
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing extra reads as 1, so a plain intent opens the person form. A value of 2 opens
        // branch selection, and any other value, such as 0 or 3, opens the new-branch form.
        int signIntentKey = getIntent().getIntExtra("signupkey", 1);
        if (1 == signIntentKey) {
            replaceFragment(R.id.content, SignUpPersonFragment.getNewInstance(), false, false);
        } else if (2 == signIntentKey) {
            replaceFragment(R.id.content, BranchSelectFragment.getNewInstance(), false, false);
        } else {
            replaceFragment(R.id.content, SignUpBranchFragment.getNewInstance(), false, false);
        }
    }
}
