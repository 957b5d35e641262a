/*
 * Debug screen that shows CPU facts in eight text views: core count, 32/64-bit, hardware and model
 * strings, max and min frequency, CPU name and usage. Values are read once in onCreate from
 * CpuStats and CpuModelInfo after the views are bound. They are not refreshed while the screen
 * stays open. The back button logs the current usage and a thermal-zone reading before closing.
 */
package com.bytedance.debugtools.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.debugtools.util.CpuModelInfo;
import com.bytedance.debugtools.util.CpuStats;
import com.example.debugtools.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CpuActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backView;
    private TextView hintOne, hintTwo, hintThree, hintFour;
    private TextView hintFive, hintSix, hintSeven, hintEight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpu_activity);

        initViews();
        bindListeners();
        fillData();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass, so the displayed values are not reloaded on resume.
        super.onResume();
    }

    private void initViews() {
        backView = findViewById(R.id.img_back);
        hintOne = findViewById(R.id.hint_tv_one);
        hintTwo = findViewById(R.id.hint_tv_two);
        hintThree = findViewById(R.id.hint_tv_three);
        hintFour = findViewById(R.id.hint_tv_four);

        hintFive = findViewById(R.id.hint_tv_five);
        hintSix = findViewById(R.id.hint_tv_six);
        hintSeven = findViewById(R.id.hint_tv_seven);
        hintEight = findViewById(R.id.hint_tv_eight);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
    }

    private void fillData() {
        hintOne.setText(String.valueOf(CpuStats.getCoreCount()));
        // Displays only "64" or "32", chosen by is64Bit.
        hintTwo.setText(CpuStats.is64Bit() ? "64" : "32");
        hintThree.setText(CpuModelInfo.getHardware());
        hintFour.setText(CpuModelInfo.getModel());

        // The frequency value is concatenated with the cpu_hz string resource as its unit suffix,
        // and min frequency is built the same way.
        hintFive.setText(CpuStats.getMaxFrequency() + getString(R.string.cpu_hz));
        hintSix.setText(CpuStats.getMinFrequency() + getString(R.string.cpu_hz));
        hintSeven.setText(CpuStats.getCpuName());
        hintEight.setText(CpuStats.getCpuUsage());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Logs usage as measured at exit time, separate from the value shown on screen.
            Log.e("cpu_debug",CpuStats.getCpuUsage());

            // Stays "0" if the sensor file can't be opened or read, because the IOException is
            // caught and ignored.
            String temp = "0";
            // Fixed sysfs path to a single thermal zone. A device without it throws
            // FileNotFoundException, an IOException, and falls to the catch.
            String path="/sys/class/thermal/thermal_zone9/subsystem/thermal_zone9/temp";
            try {
                // 读取温度传感器文件
                FileReader fileReader = new FileReader(path);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                // Only the first line is read, and it is logged as-is with a ℃ suffix, without any
                // scaling.
                temp = bufferedReader.readLine();
                bufferedReader.close();
            } catch (IOException ex) {
            }

            Log.e("cpu_debug", "CPU温度：" + temp + "℃");
            finish();
        }
    }
}
