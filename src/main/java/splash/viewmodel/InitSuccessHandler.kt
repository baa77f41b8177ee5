package splash.viewmodel

// Fires the init event once the services have been initialized.
class InitSuccessHandler(private val viewModel: SplashViewModel) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // Success and error both fire this same event, so observers move on either way.
        viewModel.initEvent.value = Unit
    }
}
