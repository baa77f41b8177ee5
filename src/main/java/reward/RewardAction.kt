package reward

/** Choice posted by the reward and coin suggestion dialogs (put in a Bundle). */
enum class RewardAction { USE_COIN, WATCH_A_FREE_AD, REMOVE_ADS, CONTINUE }
