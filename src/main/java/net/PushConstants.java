/*
 * Holds the push configuration as compile-time constants. PushHelper reads the app key, message
 * secret and channel for UMConfigure and PushAgent, and the vendor id/key pairs for the device
 * push channels.
 */
package net;

public class PushConstants {
    // 开发者得到的App Key, 填写这里
   public static  final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static  final String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET";
    public static  final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static  final  String MI_ID="YOUR_MI_APP_ID";


    public static  final  String MI_KEY="YOUR_MI_APP_KEY";
    public static  final  String OPPO_KEY="YOUR_OPPO_APP_KEY";
    public static  final  String OPPO_SECRET="YOUR_OPPO_APP_SECRET";


    public static  final  String MEI_ZU_ID="YOUR_MEIZU_APP_ID";
    public static  final  String MEI_ZU_KEY="YOUR_MEIZU_APP_KEY";


    public static  final  String CHANNEL="oppoyysc";
}
