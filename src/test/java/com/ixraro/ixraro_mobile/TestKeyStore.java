package com.ixraro.ixraro_mobile;
class TestKeyStore { static void install() {} static void uninstall() {} }
