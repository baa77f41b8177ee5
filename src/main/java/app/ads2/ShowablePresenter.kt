/*
 * Presenter that shows on an activity and reports to a DialogCallback, and dismisses while
 * reporting to a StatusListener.
 */
package app.ads2

import android.app.Activity

interface ShowablePresenter {

    fun present(activity: Activity, listener: DialogCallback?): ShowablePresenter?

    fun dismiss(activity: Activity, listener: StatusListener?)
}
