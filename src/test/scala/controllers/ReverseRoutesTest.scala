/*
 * Checks generated reverse routes: page URLs leave out parameters at their default values and
 * percent-encode a slash inside one path segment. The JavaScript router built for Files, run in
 * Nashorn, must produce the same URL shapes.
 */
package controllers

import org.junit.Test
import org.junit.Assert._
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory
import play.api.test.FakeRequest
import models.UUID

class ReverseRoutesTest {
  @Test def pageRoutesLeaveDefaultsOutAndKeepSegmentsWhole() {
    assertEquals("/collections", new ReverseCollections().list().url)
    assertEquals("/collections?when=a&size=6", new ReverseCollections().list(when = "a", size = 6).url)
    // The 9 is left out of the URL while direction stays in the query.
    assertEquals("/spaces/i?direction=asc", new ReverseSpaces().getSpace(UUID("i"), 9, "asc").url)
    assertEquals("/admin/index/a%2Fb", new ReverseAdmin().deleteIndex("a/b").url)
    assertEquals("/spaces/curations/c/files/f/fileUsermetadata", new ReverseCurationObjects().addFileUserMetadata(UUID("c"), UUID("f")).url)
  }

  @Test def javascriptRoutesRunInNashorn() {
    val files = new javascript.ReverseFiles
    val router = play.api.Routes.javascriptRouter("jsRoutes")(files.list, files.downloadAsFormat)(FakeRequest())
    val engine = new NashornScriptEngineFactory().getScriptEngine
    engine.eval(router.body)
    // The null arguments drop out, so only size=20 appears.
    assertEquals("/files?size=20", engine.eval("jsRoutes.controllers.Files.list(null, null, 20, null).url"))
    assertEquals("/files/i/download/a%2Fb", engine.eval("jsRoutes.controllers.Files.downloadAsFormat('i', 'a/b').url"))
  }
}
