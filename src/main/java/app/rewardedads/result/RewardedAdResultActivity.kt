/*
 * Base result screen: subclasses provide the background, the message and the action label through
 * three abstract properties, and both buttons just close the screen. Slide transitions are applied
 * when the screen is created and again in finish. The binding exists only from onCreate until
 * onDestroy.
 */
package app.rewardedads.result

import adsbinding.RewardedAdResultBinding
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import mini.moon.iapv4.R

abstract class RewardedAdResultActivity : AppCompatActivity() {
    @JvmField
    var binding: RewardedAdResultBinding? = null

    final override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.animation_slide_from_right,
            R.anim.animation_slide_to_left
        )
        super.onCreate(savedInstanceState)
        binding = RewardedAdResultBinding.inflate(LayoutInflater.from(this))
            .also { setContentView(it.root) }
        // The subclass values are read during onCreate, so they must already be available when the
        // activity is created.
        binding!!.backgroundView.setBackgroundResource(backgroundResource)
        binding!!.messageText.text = message
        binding!!.closeButton.setOnClickListener { finish() }
        binding!!.actionButton.setText(actionTextResource)
        binding!!.actionButton.setOnClickListener { finish() }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // After onDestroy, any later binding!! access throws, so callbacks that outlive the view
        // must not touch the binding.
        binding = null
    }

    abstract val backgroundResource: Int

    abstract val actionTextResource: Int

    abstract val message: String

    companion object {
        const val mode: Int = 0
    }
}
