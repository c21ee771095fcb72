package com.cybelio.lionhunter.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-in screen's place, where a cancelled account ends up.
 */
public class LoginActivity extends AppCompatActivity {
}
