package reward

/** Outcome of a reward request, carried in MiniRewardResult by name. */
enum class RewardStatus { REWARD_ADDED, REWARD_FAILED }
