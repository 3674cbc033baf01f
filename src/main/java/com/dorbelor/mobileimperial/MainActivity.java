/*
 * Activity that swaps in the app theme before the base class's onCreate runs and adds no other
 * behavior.
 */
package com.dorbelor.mobileimperial;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme); // leaves the splash screen's theme
    super.onCreate(savedInstanceState);
  }
}
