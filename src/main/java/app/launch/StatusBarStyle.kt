package app.launch

/** How the status bar is drawn over a screen (sent as an intent extra, hence an enum). */
enum class StatusBarStyle { DARK, LIGHT }
