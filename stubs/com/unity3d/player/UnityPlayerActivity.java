// Stand-in for Unity's UnityPlayerActivity: a plain Activity, as the Unity engine is not here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
