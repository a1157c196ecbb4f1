/* Stand-in for the game's native library (the Cocos2d-x game built as libcocos2dcpp.so).
 * It is empty: incrediblok only loads it when its class loads. */
