package billing

/**
 * Configuration for a "mini" limited usage feature.
 */
data class MiniLimitedUsageConfig(
	val id: String = "download",
	val defaultInitialAmount: Int = 0,
	val defaultRewardAmount: Int = 1,
	val adConfigKey: String = "reward_install",
)
