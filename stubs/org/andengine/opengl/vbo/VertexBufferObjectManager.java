/* Stand-in for AndEngine's VertexBufferObjectManager: no vertex buffers are made here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
