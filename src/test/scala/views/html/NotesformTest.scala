/*
 * Renders the notesform template and checks its HTML: without a user only the note container and
 * its HTML appear, and with one the editor and script appear as well. Note text is escaped to stay
 * inside a script string, and each note's functions are suffixed with its id so that two notes on
 * one page do not collide.
 */
package views.html

import org.junit.Test
import org.junit.Assert._
import models.{UUID, User}

class NotesformTest {
  @Test def editorAndScriptOnlyForAUser() {
    val anonymous = notesform("n1", "/notes", "<p>hi</p>")(None).body
    assertTrue(anonymous.contains("noteContainer_n1") && anonymous.contains("<p>hi</p>"))
    assertFalse(anonymous.contains("noteEditor_") || anonymous.contains("<script"))
    val signedIn = notesform("n1", "/notes", "<p>hi</p>")(Some(User(UUID("u"), "alice"))).body
    assertTrue(signedIn.contains("noteEditor_n1") && signedIn.contains("postNote_n1']('n1', '/notes')"))
  }

  @Test def noteTextStaysInsideItsScriptString() {
    val script = notesform("n1", "/notes", "a\\b\r\n<i>\"</i></script>")(Some(User(UUID("u"), "alice"))).body
    // The backslash is doubled, CR and LF are dropped, the quote is escaped and every slash after
    // a less-than sign becomes a backslash-slash, so the closing script tag cannot end the script
    // block.
    assertTrue(script.contains("""window["previousHTML_n1"] = "a\\b<i>\"<\/i><\/script>";"""))
  }

  @Test def eachNoteOnAPageKeepsItsOwnFunctions() {
    val page = Seq("n1", "n2").map(id => notesform(id, "/notes/" + id, "<p>" + id + "</p>")(Some(User(UUID("u"), "alice"))).body).mkString
    for (f <- Seq("openForEdit", "cancelEdit", "postNote"); id <- Seq("n1", "n2"))
      assertTrue(page.contains(s"""window["${f}_$id"] = function(""") && page.contains(s"window['${f}_$id']("))
  }
}
