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
    assertTrue(signedIn.contains("noteEditor_n1") && signedIn.contains("postNote('n1', '/notes')"))
  }
}
