/*
 * Empty subclass of JPush's JCommonService; all behaviour comes from that base class.
 */
package com.valmelia.housekeeping.merchant.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
