/*
 * Implements RoundProgressBar.ProgressListener with an onComplete that does nothing.
 */
package com.dornenex.healthu.ui.fragment

import com.dornenex.healthu.ui.widget.RoundProgressBar

class NoOpProgressListener : RoundProgressBar.ProgressListener {
    override fun onComplete() {
    }
}
