package com.cylara.acsdk.rtmp;

class RtmpStub {
}
