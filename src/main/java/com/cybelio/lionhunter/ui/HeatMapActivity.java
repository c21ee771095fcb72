package com.cybelio.lionhunter.ui;

import androidx.appcompat.app.AppCompatActivity;

public class HeatMapActivity extends AppCompatActivity {
    // The heat type chosen on the home page.
    public static String TYPE = "";
}
