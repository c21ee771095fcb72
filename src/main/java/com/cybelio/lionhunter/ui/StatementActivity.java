/*
 * Shows a fixed text screen whose back button closes it. The text is the privacy statement when
 * the extra "type" equals "privacy", and the agreement for any other value.
 */
package com.cybelio.lionhunter.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybelio.lionhunter.R;

/**
 * Shows the document that the extra "type" names: "agreement" or "privacy".
 */
public class StatementActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        findViewById(R.id.statement_back).setOnClickListener(view -> finish());
        TextView tvText = findViewById(R.id.statement_text);
        // Calling equals on the literal means a missing extra falls to the agreement instead of
        // throwing.
        tvText.setText("privacy".equals(getIntent().getStringExtra("type")) ?
                R.string.statement_privacy :
                R.string.statement_agreement);
    }
}
