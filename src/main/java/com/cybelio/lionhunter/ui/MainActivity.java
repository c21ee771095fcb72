package com.cybelio.lionhunter.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cybelio.lionhunter.custom.Competitor;
import com.cybelio.lionhunter.custom.PermissionDialog;

/**
 * Shows the home pages and, on first start, asks for consent to the agreement and privacy policy.
 */
public class MainActivity extends AppCompatActivity implements HomeSelectorFragment.OnDataTransmissionListener {
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getSupportFragmentManager().setFragmentFactory(new PageFactory(HomeSelectorFragment.class, () -> newPage(page)));
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
        if (Competitor.getClass1() == null) {
            Competitor.Init();
        }
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            showPage(0);
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.setOnClickListener(isOk -> {
                if (!isOk) {
                    finish();
                }
            });
            // A popup needs the window's token, which exists once the decor view is attached.
            getWindow().getDecorView().post(dialog::show);
        }
    }

    @Override
    public void dataTransmission(String key, int data) {
        if (key.equals("goto")) {
            showPage(data);
        } else if (key.equals("report") && data == 2) {
            startActivity(new Intent(this, CompetitorActivity.class));
        }
    }

    private HomeSelectorFragment newPage(int index) {
        // Pages 1 and 3 send "radius" while they are built, so the listener comes first.
        HomeSelectorFragment fragment = new HomeSelectorFragment(index);
        fragment.setOnDataTransmission(this);
        return fragment;
    }

    private void showPage(int index) {
        page = index;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, newPage(index))
                .commit();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }
}
