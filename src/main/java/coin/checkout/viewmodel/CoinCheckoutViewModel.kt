/*
 * Exposes the repository's coin balance as LiveData and derives whether it covers the checkout
 * amount.
 */
package coin.checkout.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.core.repo.MiniCoinRepo
import app.launch.NetworkViewModel
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest

class CoinCheckoutViewModel(
    val checkoutRequest: MiniCoinCheckoutRequest,
    val coinRepo: MiniCoinRepo
) : NetworkViewModel() {

    val balance = coinRepo.balance.asLiveData()

    /**
     * Recomputed on each balance emission, so a balance of 50 against an amount of 50 yields true.
     */
    val hasEnoughCoins = balance.map {
        it >= checkoutRequest.amount
    }

}
