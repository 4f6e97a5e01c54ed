/*
 * Scan-loop states kept by CaptureHandler: waiting on a frame, holding a decode result, and shut
 * down.
 */
package unnamed;

enum CaptureState {
	PREVIEW, SUCCESS, DONE
}
