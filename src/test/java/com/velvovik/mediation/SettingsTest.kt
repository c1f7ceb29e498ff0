/*
 * Tests reading AdConfig settings and UnitConfig entries. Required getters throw
 * NotFoundIDException when a value is missing, empty or zero, optional getters give a default, and
 * key builds the settings key for an ad format and banner size.
 */
package com.velvovik.mediation

import com.google.gson.Gson
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.unit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun requiredValuesThrowNotFound() {
        val config = AdConfig("""{"banner_id":"b1","empty":"","count":0,"inter_id":"i1"}""")
        // getBanner and getInterstitial read banner_id and inter_id. No reward id is present, so
        // getReward throws.
        assertEquals("b1", config.getBanner("id"))
        assertEquals("i1", config.getInterstitial("id"))
        assertThrows(NotFoundIDException::class.java) { config.getReward("id") }
        assertThrows(NotFoundIDException::class.java) { config.getString("empty") }
        assertThrows(NotFoundIDException::class.java) { config.getInt("count") }
        assertThrows(NotFoundIDException::class.java) { config.getLong("missing") }
        // optInt gives the stored 0 where getInt throws on it.
        assertEquals(0, config.optInt("count"))
    }

    @Test
    fun unitConfigIsParsedFromJson() {
        val units = Gson().fromJson("[${unit("AppLovin", """{"zone":"z"}""", 2)}," +
                """{"net":"Tapjoy","label":"b","settings":"{}"}]""", Array<UnitConfig>::class.java)
        assertEquals("AppLovin", units[0].networkName)
        assertEquals("AppLovin", units[0].networkKey)
        assertEquals(2, units[0].priority)
        assertEquals("z", units[0].readSettings().getString("zone"))
        assertEquals("Tapjoy_b", units[1].networkName)
        assertEquals(0, units[1].priority)
    }

    @Test
    fun keysFollowFormatAndSize() {
        val info = UnitConfig()
        // Format codes 2, 4 and 8 give the inter, reward and native prefixes. Code 1 is a banner
        // and gives null without a size.
        assertEquals("inter_rtb", info.key("rtb", 2))
        assertEquals("reward_rtb", info.key("rtb", 4))
        assertEquals("native_rtb", info.key("rtb", 8))
        assertEquals("banner_rtb", info.key("rtb", 1, AdSize.SMALL))
        assertEquals("banner_rtb", info.key("rtb", 1, AdSize.LARGE))
        // The fourth and fifth arguments add MREC or LEAD to the banner key, while a size of 320
        // by 49 matches no banner key and gives null.
        assertEquals("banner_rtbMREC", info.key("rtb", 1, AdSize.LARGE, true))
        assertEquals("banner_rtbLEAD", info.key("rtb", 1, AdSize.MEDIUM, false, true))
        assertNull(info.key("rtb", 1, AdSize(320, 49)))
        assertNull(info.key("rtb", 1))
        // Unlike key, getRtbKey of a banner with no size gives the banner_native_ key.
        assertEquals("banner_native_rtb", AdConfig("{}").getRtbKey(1))
        assertEquals("banner_rtbMREC", AdConfig("{}").getRtbWithOptions(1, AdSize.LARGE, true, false))
    }
}
