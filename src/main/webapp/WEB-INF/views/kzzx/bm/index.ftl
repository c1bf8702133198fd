<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>部门</title></head>
<body><h1>部门</h1></body>
</html>
