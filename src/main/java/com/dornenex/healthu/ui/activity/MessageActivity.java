package com.dornenex.healthu.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dornenex.healthu.databinding.ActivityMessageLayoutBinding;

/**
 * The message centre of the older home screen (missing from the first commit; only
 * HomeFragmentWhsBackupsXuFangLi starts it, with no extras): the invitations and system notices
 * rows. Their unread counts (MessageInfo's) stay hidden: this version has no call that fetches
 * them.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMessageLayoutBinding.inflate(getLayoutInflater()).getRoot());
    }
}
