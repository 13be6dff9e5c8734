package com.evtetec.ducktalesremastered_goo;

import android.app.Activity;

/**
 * Stand-in for the game's native activity, which is not part of this project.
 */
public class DuckTalesActivity extends Activity
{
}
