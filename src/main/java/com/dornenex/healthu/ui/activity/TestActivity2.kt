/*
 * Test screen that reuses the fragment_home1 layout, sizes its round progress bar from the display
 * width, and animates the bar each time the left image is tapped.
 */
package com.dornenex.healthu.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.healthu.R
import com.dornenex.healthu.ui.widget.RoundProgressBar

class TestActivity2 : AppCompatActivity() {


    private lateinit var progressBar2: RoundProgressBar
    private lateinit var ivLeft:ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_home1)
        progressBar2=findViewById(R.id.progressBar2)
        ivLeft=findViewById(R.id.iv_Left)
        val manager=getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width=manager.defaultDisplay.width
        // The radius is half of 31.4% of the display width, so a 1080-pixel-wide screen gives
        // (1080*0.314)/2 = 169.56, truncated to 169.
        progressBar2.setmRadius(((width*0.314)/2).toInt())
        ivLeft.setOnClickListener {
            // Each tap starts the animation again with 80.5 and 100.0 and a completion callback
            // that does nothing.
            progressBar2.animateProgress(object : RoundProgressBar.OnProgressListener {
                override fun onProgressDone() {
                }

            },80.5,100.0)
        }
    }
}
