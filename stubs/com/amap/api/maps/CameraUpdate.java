// Plain stand-in for the AMap map renderer (com.amap.api.maps.CameraUpdate) that lets the app's code
// run: a camera move, which moves nothing, since nothing is drawn.
package com.amap.api.maps;

public class CameraUpdate {
}
