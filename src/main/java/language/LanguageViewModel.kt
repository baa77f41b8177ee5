package language

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import language.LanguageItem
import app.core.repo.ConsentConfig
import app.core.repo.LanguageRepo
import app.datastate.asResultFlow
import app.launch.NetworkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters

/**
 * ViewModel responsible for managing UI-related data for language selection screen.
 *
 * Extends [NetworkViewModel] to handle network-related states and provides:
 * - List of supported languages fetched from [LanguageRepo]
 * - Currently selected language as a [LiveData] object
 *
 * Fetches supported languages in [viewModelScope] on the IO dispatcher.
 * Errors are reported with a network message when there is no connection.
 *
 * @param languageParameters Configuration parameters related to language selection.
 * @param languageRepo Repository that provides supported languages.
 * @param marketingRepo Repository used when the first setup is finished.
 */
class LanguageViewModel(
    val languageParameters: LanguageParameters,
    val languageRepo: LanguageRepo,
    val marketingRepo: ConsentConfig
) : NetworkViewModel() {

    /** List of supported languages available in the application. */
    val languagesLiveData = MutableLiveData<List<LanguageItem>>()

    /** Currently selected language derived from the available language list. */
    val selectedLanguage: LiveData<LanguageItem?> = languagesLiveData.map { languages ->
        languages.firstOrNull { item -> item.isSelected }
    }

    /**
     * Loading starts as soon as the ViewModel is created and is cancelled with viewModelScope when
     * it is cleared.
     */
    init {
        // Getting supported languages
        viewModelScope.launch {
            // flowOn moves only the upstream work to IO. Collection stays on viewModelScope's main
            // dispatcher, so setting value directly is allowed.
            languageRepo.asSupportedLanguages().asResultFlow()
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    result.onSuccess {
                        // Each successful emission replaces the whole list and recomputes
                        // selectedLanguage. That value is null when no item is marked selected.
                        languagesLiveData.value = it
                    }
                    result.onFailure {
                        val context = BaseApplication.context!!
                        // If the service is not a ConnectivityManager or there is no active
                        // network, the failure is reported as having no connection.
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val activeNetworkInfo = manager?.activeNetworkInfo
                        // With a connection the error carries no message. Without one it carries
                        // the network error text.
                        setError(
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                                Throwable()
                            } else {
                                Throwable(
                                    BaseApplication.context!!
                                        .getString(R.string.network_error_message)
                                )
                            }
                        )
                    }
                }
        }
    }
}
