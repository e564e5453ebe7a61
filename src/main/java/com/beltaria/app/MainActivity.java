/*
 * Inflates activity_main through its generated binding and shows it; the screen has no further
 * behaviour in this code.
 */
package com.beltaria.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltaria.app.databinding.ActivityMainBinding;

/** The main screen, opened once the subscription is active. */
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
