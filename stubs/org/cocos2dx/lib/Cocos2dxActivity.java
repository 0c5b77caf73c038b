// Plain stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here. It shows a
// plain full-screen view where the game would draw.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain view, where Cocos2d-x sets up a GL surface.
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(0, 60, 30));
        setContentView(gameView);
    }
}
