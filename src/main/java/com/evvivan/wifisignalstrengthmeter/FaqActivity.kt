package com.evvivan.wifisignalstrengthmeter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Opened from the drawer's FAQ item; shows the frequently asked questions. Back returns. */
class FaqActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
    }
}
