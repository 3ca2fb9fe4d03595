/*
 * Checks the POM the pom plugin produces by generating it through the example helpers, parsing the
 * XML and reading single elements by XPath. The tests cover three cases: the defaults the
 * extension derives for a project named "widgets", explicit values set after apply replacing every
 * default, and the extension existing without maven-publish. parse and value are the shared XML
 * helpers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** Tests that the pom plugin hands the extension's values to the generated POM. */
class PomPluginTest {

  @Test
  void defaultsDrawnFromProjectNameReachThePom() throws Exception {
    final Document pom = parse(PomExample.generatePom(PomExample.project("widgets")));
    // The site url and the scm url are expected to share one default, and both end with the
    // project name.
    assertEquals("https://code.example/jdoe/widgets", value(pom, "/project/url"));
    assertEquals("https://code.example/jdoe/widgets", value(pom, "/project/scm/url"));
    assertEquals("The Apache Software License, Version 2.0",
        value(pom, "/project/licenses/license/name"));
    assertEquals("http://www.apache.org/licenses/LICENSE-2.0.txt",
        value(pom, "/project/licenses/license/url"));
    assertEquals("jdoe", value(pom, "/project/developers/developer/id"));
    assertEquals("Jane Doe", value(pom, "/project/developers/developer/name"));
    assertEquals("jane.doe@mail.example", value(pom, "/project/developers/developer/email"));
  }

  @Test
  void valuesSetAfterApplyWinOverDefaults() throws Exception {
    final Project project = PomExample.project("widgets");
    final PomExtension extension = project.getExtensions().getByType(PomExtension.class);
    extension.getWebsite().set("https://widgets.example");
    extension.getVcsUrl().set("https://vcs.example/widgets.git");
    extension.getLicenseName().set("MIT License");
    extension.getLicenseUrl().set("https://opensource.org/licenses/MIT");
    extension.getDeveloperId().set("rroe");
    extension.getDeveloperName().set("Richard Roe");
    extension.getDeveloperEmail().set("richard.roe@mail.example");
    final String text = PomExample.generatePom(project);
    final Document pom = parse(text);
    assertEquals("https://widgets.example", value(pom, "/project/url"));
    assertEquals("https://vcs.example/widgets.git", value(pom, "/project/scm/url"));
    assertEquals("MIT License", value(pom, "/project/licenses/license/name"));
    assertEquals("https://opensource.org/licenses/MIT", value(pom, "/project/licenses/license/url"));
    assertEquals("rroe", value(pom, "/project/developers/developer/id"));
    assertEquals("Richard Roe", value(pom, "/project/developers/developer/name"));
    assertEquals("richard.roe@mail.example", value(pom, "/project/developers/developer/email"));
    // The raw text is also searched, so a stray second license or developer entry still holding a
    // default would fail even though the XPath checks read only the first match.
    assertFalse(text.contains("code.example") || text.contains("Apache")
        || text.contains("jdoe") || text.contains("Jane"), text);
  }

  @Test
  void appliesWithoutMavenPublishAndHoldsDefaults() {
    // Only the pom plugin is applied, so the POM wiring never runs, yet the extension and its
    // defaults must still be readable.
    final Project project = ProjectBuilder.builder().withName("widgets").build();
    project.getPluginManager().apply("pom");
    final PomExtension extension = project.getExtensions().getByType(PomExtension.class);
    assertEquals("https://code.example/jdoe/widgets", extension.getVcsUrl().get());
    assertEquals("jane.doe@mail.example", extension.getDeveloperEmail().get());
  }

  private static Document parse(final String xml) throws Exception {
    // The default factory is not namespace aware, which lets plain paths such as /project/url
    // match although the POM declares a default namespace.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(xml)));
  }

  private static String value(final Document pom, final String path) throws Exception {
    // evaluate returns the string value of the first matching node and an empty string when
    // nothing matches, so a missing element fails the assertion instead of throwing.
    return XPathFactory.newInstance().newXPath().evaluate(path, pom);
  }
}
