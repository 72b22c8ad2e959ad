// Stand-in for the Xiaomi ad mediation SDK's reward, handed on when a rewarded video is watched.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
